// Stand-in for RxJava's CompositeException.
package errors;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

/**
 * Keeps duplicate errors, unlike RxJava's, which drops them.
 */
public class CompositeException extends RuntimeException {
    public final List<Throwable> exceptions;

    public CompositeException(Collection<? extends Throwable> errors) {
        super(errors.size() + " exceptions occurred. ");
        this.exceptions = new ArrayList<>(errors);
    }
}
