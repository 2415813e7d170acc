// Stand-in for the Facebook SDK's app events key (access token, application id); no events are sent here.
package f1;
public class b_2 {
}
