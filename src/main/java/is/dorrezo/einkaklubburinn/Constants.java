/*
 * Groups nested type names under one class; the only members with behaviour belong to TabType,
 * whose constants answer whether a tab is single-use with true, false or no answer.
 */
package is.dorrezo.einkaklubburinn;

@SuppressWarnings("checkstyle:all")
public class Constants {
    /**
     * The nested classes are non-static inner classes, so creating one needs an enclosing
     * Constants instance.
     */
    public class Tracking {
    }

    public class Notification {
    }
    public class OfferDetail {
    }
    public class Location {
    }
    public class Animation {
    }
    public class Map {
    }
    public class Pictures {
    }
    public class Errors {
    }

    @SuppressWarnings("checkstyle:VisibilityModifier")
    public class Network {
    }

    @SuppressWarnings( "checkstyle:VisibilityModifier")
    public class DependencyInjection {
    }

    public class Strings {
    }

    @SuppressWarnings("checkstyle:VisibilityModifier")
    public class SharedPref {
    }

    public class OfferAdapter {
    }

    public class Extras {
    }

    /**
     * isSingleTab returns a Boolean, not a boolean: SINGLE gives true, MULTI false, and BOTH,
     * FAVOURITE and USED null, so callers must check for null before unboxing or get a
     * NullPointerException.
     */
    public enum TabType {
        SINGLE {
            @Override
            public Boolean isSingleTab() {
                return true;
            }
        }, MULTI {
            @Override
            public Boolean isSingleTab() {
                return false;
            }
        }, BOTH {
            @Override
            public Boolean isSingleTab() {
                return null;
            }
        }, FAVOURITE {
            @Override
            public Boolean isSingleTab() {
                return null;
            }
        }, USED {
            @Override
            public Boolean isSingleTab() {
                return null;
            }
        };

        public abstract Boolean isSingleTab();

        @Override
        public final String toString() {
            // Differs from name(): SINGLE prints as "SINGLE use", so valueOf cannot parse this
            // output back.
            return this.name() + " use";
        }
    }

    @SuppressWarnings("checkstyle:VisibilityModifier")
    public class Category {
    }

    public class Search {
    }

    public class Tabs {
    }
}
