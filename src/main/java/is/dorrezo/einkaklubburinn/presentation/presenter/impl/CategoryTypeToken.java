/*
 * Subclass of Gson's TypeToken that captures the generic type List<Category> for deserializing
 * JSON lists.
 */
package is.dorrezo.einkaklubburinn.presentation.presenter.impl;

import com.google.gson.reflect.TypeToken;

import is.dorrezo.einkaklubburinn.domain.model.Category;

import java.util.List;

class CategoryTypeToken extends TypeToken<List<Category>> {
	public CategoryTypeToken() {}
}
