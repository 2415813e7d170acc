/*
 * Builds a space-separated list of name/version entries. A fixed part is joined once at
 * construction, and getVersionString appends whatever entries the shared set wrapper holds at call
 * time.
 */
package library;

import java.util.Collections;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Set;

public final class VersionInfo{

public final String versionString;

public final Wrapper versionList;

public VersionInfo(Set set,Wrapper pool){
versionString=joinVersions(set);
versionList=pool; }

/**
 * Two entries give "a/1 b/2". A space is added only when another entry follows, so there is no
 * trailing space. An empty set gives an empty string.
 */
public static String joinVersions(Set set){
StringBuilder builder=new StringBuilder();
Iterator iter=set.iterator();
while(iter.hasNext()){
LibraryVersion lv=(LibraryVersion)iter.next();
builder.append(lv.libraryName);
builder.append('/');
builder.append(lv.version);
if(iter.hasNext()){
builder.append(' '); } }
return builder.toString(); }

public final String getVersionString(){
Wrapper pool=this.versionList;
Set set;
synchronized((HashSet)pool.value){
set=Collections.unmodifiableSet((HashSet)pool.value); }
// With no extra entries, the fixed string is returned alone, without a trailing separator.
if(set.isEmpty()){
return this.versionString; }
StringBuilder builder=new StringBuilder();
builder.append(this.versionString);
builder.append(" ");
builder.append(joinVersions(pool.getUnmodifiableSet()));
return builder.toString(); }
}
