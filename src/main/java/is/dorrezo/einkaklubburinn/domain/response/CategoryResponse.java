/*
 * Result of fetching one category by id, exposing only its name.
 */
package is.dorrezo.einkaklubburinn.domain.response;

public class CategoryResponse
{
	private String name;

	public final String getName()
	{
		return name;
	}
}
