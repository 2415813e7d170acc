package is.dorrezo.einkaklubburinn;

public final class BuildConfig {
}
