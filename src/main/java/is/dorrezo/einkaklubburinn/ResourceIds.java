/*
 * Groups resource names in nested holder classes that no code outside can instantiate.
 */
package is.dorrezo.einkaklubburinn;

@SuppressWarnings("PMD")
public final class ResourceIds {
    /**
     * Private, as is each nested constructor, so neither ResourceIds nor any nested class can be
     * created from outside; the final classes cannot be subclassed either.
     */
    private ResourceIds() {
    }

    /**
     * Each nested class declares only its private constructor, so it serves purely as a name to
     * hang members on.
     */
    public static final class anim {
        private anim() {
        }
    }

    public static final class attr {
        private attr() {
        }
    }

    public static final class color {
        private color() {
        }
    }

    public static final class dimen {
        private dimen() {
        }
    }
    public static final class drawable {
        private drawable() {
        }
    }
    public static final class id {
        private id() {
        }
    }
    public static final class integer {
        private integer() {
        }
    }
    public static final class layout {
        private layout() {
        }
    }
    public static final class menu {
        private menu() {
        }
    }
    public static final class mipmap {
        private mipmap() {
        }
    }
    public static final class plurals {
        private plurals() {
        }
    }
    public static final class raw {
        private raw() {
        }
    }
    public static final class string {
        private string() {
        }
    }
    public static final class style {
        private style() {
        }
    }
}
