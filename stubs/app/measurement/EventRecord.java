// Stand-in for Firebase Analytics' measurement client, which can't be had here (firebase-analytics is refused): an event record.
package app.measurement;

public class EventRecord {

}
