// Stand-in for a library fade animation, a FadeBehavior, that ColorAnimationListener's default
// mode animates; a merged library class that can't be had here under this name.
package fade;

public class FadeAnimation extends FadeBehavior {
}
