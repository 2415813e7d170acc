// Stand-in for Firebase Analytics' measurement client, which can't be had here (firebase-analytics is refused): the service host.
package app.measurement;

public class ServiceHost {

}
