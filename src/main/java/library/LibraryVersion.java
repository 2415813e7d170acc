/*
 * Immutable value that pairs a library name with a version string; both must be non-null.
 * Equality, hashing and the text form are all built from both fields.
 */
package library;

import text.StringConcat;

public final class LibraryVersion{
public final String libraryName;
public final String version;

public LibraryVersion(String libraryName,String version){
if(libraryName==null){
throw new NullPointerException("Null libraryName"); }
this.libraryName=libraryName;
if(version==null){
throw new NullPointerException("Null version"); }
this.version=version; }

@Override
public final boolean equals(Object object){
if(object==this){
return true; }
if(object instanceof LibraryVersion){
LibraryVersion that=(LibraryVersion)object;
return this.libraryName.equals(that.libraryName)&&this.version.equals(that.version); }
return false; }

@Override
public final int hashCode(){
// XORs the name hash with 1000003 and multiplies by 1000003, then XORs in the version hash, so
// equal pairs always hash alike.
return((this.libraryName.hashCode()^1000003)*1000003)^this.version.hashCode(); }

@Override
public final String toString(){
StringBuilder sb=new StringBuilder("LibraryVersion{libraryName=");
sb.append(this.libraryName);
sb.append(", version=");
return StringConcat.join(sb,this.version,"}"); }
}
