// Stand-in for Glide's EngineJobListener (package-private there), the job listener an EngineJob is built with.
package app.engine;

public interface EngineJobListener {
}
