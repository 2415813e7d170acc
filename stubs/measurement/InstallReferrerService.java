// Stand-in for Firebase Analytics' measurement client, which can't be had here (firebase-analytics is refused):
// the Play Store's install referrer service interface (IGetInstallReferrerService).
package measurement;

public interface InstallReferrerService  {

}
