/*
 * Bundles many small adapters into one class. Each constructor records a kind number and stores
 * one object in value, and each interface method casts value to the type it needs, such as an
 * input stream for reading bytes, a content provider client for font queries or a breadcrumb
 * handler for analytics events. A method works only on an instance built with the matching value;
 * a mismatched pairing throws ClassCastException. Among instance methods, only createAdapter,
 * toString and onComplete branch on kind, and the rest depend on the caller picking the right
 * instance.
 */
package library;

import analytics.AnalyticsEventLogger;

import api.ApiMethod;
import api.ResultHolder;

import breadcrumbs.BreadcrumbSource;

import compat.ContentInfoCompatImpl;
import compat.OnApplyWindowInsetsListener;
import compat.ViewCompat;
import compat.WindowInsetsCompat;
import compat.WindowInsetsControllerImpl;
import compat.WindowInsetsControllerImpl30;
import compat.WindowInsetsImpl;

import crash.BreadcrumbHandler;
import crash.CrashController;
import crash.CrashReporter;
import crash.LogWriteTask;

import deferred.DeferredAction;

import delegate.LifecycleDelegate;

import emoji.EmojiTextViewHelper;

import errors.ApiException;

import events.EventRegistry;

import fetch.ContentUriFetcher;
import fetch.DataFetcher;

import fonts.ContentQueryWrapper;

import fragments.FragmentHostCallback;
import fragments.FragmentManagerState;
import fragments.FragmentStore;
import fragments.LaunchedFragmentInfo;

import graphics.Insets;

import holders.ValueHolder;

import image.ByteReader;
import image.EndOfFileException;

import lifecycle.DelegateHelper;

import loader.CachedModelLoader;
import loader.ModelCache;
import loader.ModelLoader;
import loader.ModelLoaderFactory;
import loader.MultiModelLoaderFactory;
import loader.UriFetcherFactory;
import loader.UriLoader;

import manager.ManagerFragment;
import manager.ManagerTreeNode;

import markers.Marker;
import markers.OnMarkerClickListener;

import navigation.NavigationMenuPresenter;
import navigation.ScrimInsetsLayout;

import reflection.ObjectConstructor;

import results.ActivityResult;

import tasks.OnCompleteListener;
import tasks.Task;

import util.Preconditions;

import android.content.ClipData;
import android.content.ContentProviderClient;
import android.content.ContentResolver;
import android.content.Context;
import android.database.Cursor;
import android.graphics.Rect;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.RemoteException;
import android.util.Log;
import android.view.ContentInfo;
import android.view.View;
import android.view.WindowInsetsController;
import android.widget.TextView;

import androidx.activity.result.ActivityResultCallback;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.google.android.gms.common.api.Status;
import navigation.NavigationView;

import java.io.IOException;
import java.io.InputStream;
import java.lang.reflect.Constructor;
import java.lang.reflect.InvocationTargetException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.Set;
import java.util.concurrent.CountDownLatch;

import org.json.JSONException;
import org.json.JSONObject;

public final class Wrapper implements OnApplyWindowInsetsListener,OnCompleteListener,ObjectConstructor,ContentInfoCompatImpl,ModelLoaderFactory,UriFetcherFactory,ByteReader,ContentQueryWrapper,ManagerTreeNode,OnMarkerClickListener,ActivityResultCallback,BreadcrumbSource,AnalyticsEventLogger{

/**
 * The real type depends on the constructor used, and methods cast it without checking.
 */
public Object value;
public final int kind;

public static volatile Wrapper instance=null;

public Wrapper(Context context,Uri uri){
kind=7;
// acquireUnstableContentProviderClient returns null when no provider matches; close and query both
// check for that.
value=context.getContentResolver().acquireUnstableContentProviderClient(uri); }

@Override
public boolean dispatch(Marker marker){
EventRegistry holder=(EventRegistry)value;
// getClass throws NullPointerException if no registry is stored. The method always returns false.
holder.getClass();
return false; }

public Set getUnmodifiableSet(){
// Locks on the set itself, as getVersionString does, and returns a read-only view that still shows
// later changes.
synchronized((HashSet)value){
return Collections.unmodifiableSet((HashSet)value); } }

public Wrapper(Context context){
kind=8;
ValueHolder wrapper=new ValueHolder(context,18);
value=wrapper; }

public Wrapper(ContentInfo clip){
kind=10;
// getClass rejects a null argument with NullPointerException before it is stored.
clip.getClass();
value=clip; }

@Override
public ClipData getClip2(){
return((ContentInfo)value).getClip(); }

@Override
public int getFlags2(){
return((ContentInfo)value).getFlags(); }

@Override
public ContentInfo getContentInfo(){
return((ContentInfo)value); }

@Override
public int getSource2(){
return((ContentInfo)value).getSource(); }

public Wrapper(View view){
kind=11;
// From API 30 (R) the newer controller is used and its view field is set too; older releases fall
// back to WindowInsetsControllerImpl.
if(Build.VERSION.SDK_INT>=Build.VERSION_CODES.R){
WindowInsetsControllerImpl30 impl=new WindowInsetsControllerImpl30(view);
impl.view=view;
value=impl; }
else{ value=new WindowInsetsControllerImpl(view); } }

public Wrapper(WindowInsetsController insetsController){
kind=11;
// No view is available here, so the platform controller is stored inside the impl instead.
WindowInsetsControllerImpl30 impl=new WindowInsetsControllerImpl30(null);
impl.insetsController=insetsController;
value=impl; }

// Only the kind is set; the value stays null.
public Wrapper(int kind,boolean flag){
this.kind=kind; }

@Override
public ModelLoader createAdapter(MultiModelLoaderFactory observer){
// Kind 12 holds a ModelCache and gets a CachedModelLoader over it. Any other kind gets a UriLoader
// that uses this wrapper as its factory.
switch(kind){
case 12:
return new CachedModelLoader(1,(ModelCache)value);
default:
return new UriLoader(this); } }

// The kind decides which container is created.
public Wrapper(int kind){
this.kind=kind;
// Kind 12 gets a ModelCache built with 7, 13 a HashMap, 20 an ArrayList, and any other kind a
// HashSet, which is what getUnmodifiableSet casts to.
switch(kind){
case 12:
value=new ModelCache(7);
return;
case 13:
value=new HashMap();
return;
case 20:
value=new ArrayList();
return;
default:
value=new HashSet();
return; } }

public Wrapper(int kind,Object value){
this.kind=kind;
this.value=value; }

@Override
public DataFetcher createStream(Uri uri){ return(new ContentUriFetcher((ContentResolver)value,uri,0)); }

@Override
public Object newInstance(){
Constructor<?> constructor=(Constructor<?>)value;
try{
// Calls the stored constructor; a null argument array counts as no arguments.
return(constructor.newInstance((Object[])null)); }
catch(InstantiationException e){
throw new RuntimeException("Failed to invoke "+constructor+" with no args",e); }
catch(InvocationTargetException e){
// Uses the exception thrown inside the constructor as the cause, rather than its reflective
// wrapper.
throw new RuntimeException("Failed to invoke "+constructor+" with no args",e.getTargetException()); }
catch(IllegalAccessException e){
throw new AssertionError(e); } }

public void reset(LifecycleDelegate listener){
// Attaches the delegate, runs the queued actions in order, empties the queue and then drops the
// saved state.
DelegateHelper holder=(DelegateHelper)value;
holder.delegate=listener;
Iterator iterator=holder.pendingActions.iterator();
while(iterator.hasNext()){
((DeferredAction)iterator.next()).run(); }
holder.pendingActions.clear();
holder.savedState=null; }

public Wrapper(TextView view){
kind=27;
// Rejects null with this message before the helper is built.
Preconditions.checkNotNull(view,"textView cannot be null");
value=new EmojiTextViewHelper(view); }

@Override
public int readUnsignedShort() throws IOException{ return((this.readByte()<<8)|this.readByte()); }

@Override
public short readByte() throws IOException{
// read returns 0 to 255, or -1 at end of stream; -1 becomes EndOfFileException instead of a value.
int ch=((InputStream)value).read();
if(ch!=-1){ return((short)ch); }
throw new EndOfFileException(); }

@Override
public long skip(long byteCount) throws IOException{
// A negative count skips nothing and reports 0.
if(byteCount<0){ return 0; }
long remaining=byteCount;
while(remaining>0){
InputStream stream=(InputStream)value;
long skipped=stream.skip(remaining);
if(skipped>0){
remaining-=skipped;
continue; }
// Nothing skipped: read a byte to tell a slow stream from its end.
int originalByte=stream.read();
if(originalByte==-1){ break; }
else{ remaining--; } }
return byteCount-remaining; }

public int readFully(byte[] buffer,int length) throws IOException{
int total=0;
int read=0;
// Loops because read may deliver fewer bytes than asked. It stops after length bytes or at end of
// stream.
while(total<length&&(read=((InputStream)value).read(buffer,total,length-total))!=-1){
total+=read; }
// Throws only when nothing was read at all. A partial fill such as 3 of 8 bytes returns 3. A
// length of 0 never enters the loop and returns 0.
if(total==0&&read==-1){
throw new EndOfFileException(); }
return total; }

@Override
public void close(){
ContentProviderClient client=(ContentProviderClient)value;
if(client!=null){ client.release(); } }

@Override
public Cursor query(Uri uri,String[] projection,String[] selectionArgs){
ContentProviderClient client=(ContentProviderClient)value;
// With no provider client, callers get null, the same as after a RemoteException.
if(client==null){ return null; }
try{
// The selection is fixed to "query = ?", so the first selectionArgs entry fills its placeholder.
return client.query(uri,projection,"query = ?",selectionArgs,null,null); }
catch(RemoteException ex){
Log.w("FontsProvider","Unable to query the content provider",ex);
return null; } }

public void execPendingActions(){
((FragmentHostCallback)value).fragmentManager.execPendingActions(); }

@Override
public void onActivityResult(Object o){
ActivityResult result=(ActivityResult)o;
FragmentManagerState fm=(FragmentManagerState)value;
// Results match launches first in, first out: pollFirst takes the oldest pending launch, or null
// when none is queued.
LaunchedFragmentInfo lfi=(LaunchedFragmentInfo)fm.launchedFragments.pollFirst();
if(lfi==null){
Log.w("FragmentManager","No IntentSenders were started for "+this); }
else{
FragmentStore bapp=fm.fragmentStore;
String who=lfi.who;
// The fragment is found by its who key. If it is gone, only a warning is logged and the result is
// dropped.
Fragment f=bapp.findFragmentByWho(who);
if(f==null){ Log.w("FragmentManager","Intent Sender result delivered for unknown Fragment "+who); }
else{ f.onActivityResult(lfi.requestCode,result.resultCode,result.data); } } }

@Override
public String toString(){
// Kind 10 holds a ContentInfo and kind 19 a ManagerFragment; every other kind uses Object's
// default text.
switch(kind){
case 10:
return "ContentInfoCompat{"+((ContentInfo)value)+"}";
case 19:
return super.toString() + "{fragment=" + (ManagerFragment)value + "}";
default: return super.toString(); } }

@Override
public void onComplete(Task task){
switch(kind){
// Kind 3 holds a latch, which counts down whatever the task's outcome.
case 3: ((CountDownLatch)value).countDown(); break;
default:
// Other kinds hold a ResultHolder that is also an ApiMethod. Success sets RESULT_SUCCESS and
// cancellation RESULT_CANCELED. An ApiException passes on its own status, and any other failure
// becomes RESULT_INTERNAL_ERROR.
ResultHolder holder=(ResultHolder)value;
if(task.isSuccessful()){ holder.setResult(Status.RESULT_SUCCESS); }
else{
Status s;
if(task.canceled){ s=Status.RESULT_CANCELED; }
else{
Exception ex=task.getException();
s=(ex instanceof ApiException)?((ApiException)ex).status:Status.RESULT_INTERNAL_ERROR; }
ApiMethod method=(ApiMethod)holder;
method.setFailedResult(s); } } }

@Override
public void logEvent(String originName,Bundle params){
// Stays null until setEventReceiver stores a handler; events logged before then are dropped.
BreadcrumbHandler handler=(BreadcrumbHandler)value;
if(handler!=null){
try{
String str=Wrapper.buildEventJson(originName,params);
// For origin "app" and an empty bundle, the message is $A$:{"name":"app","parameters":{}}.
String msg="$A$:"+str;
CrashReporter reporter=handler.reporter;
reporter.getClass();
// The timestamp is measured from the reporter's start time, not from the epoch.
long ts=System.currentTimeMillis()-reporter.startTime;
CrashController controller=reporter.controller;
controller.getClass();
LogWriteTask task=new LogWriteTask(controller,ts,msg);
// The write is handed to the controller's worker rather than done on the calling thread.
controller.worker.submit(task); }
catch(JSONException je){
// A serialization failure drops only this event, with a warning.
Log.w("FirebaseCrashlytics","Unable to serialize Firebase Analytics event to breadcrumb.",null); } } }

@Override
public void setEventReceiver(BreadcrumbHandler receiver){
// Replaces any earlier receiver; later logEvent calls use this one.
value=receiver;
// Level 3 is Log.DEBUG.
if(Log.isLoggable("FirebaseCrashlytics",3)){
Log.d("FirebaseCrashlytics","Registered Firebase Analytics event receiver for breadcrumbs",null); } }

public static String buildEventJson(String str,Bundle bundle) throws JSONException{
JSONObject json=new JSONObject();
JSONObject parameters=new JSONObject();
for(Object key:bundle.keySet()){
// Each bundle value goes in under its key. JSONObject.put throws JSONException for values it
// rejects, such as NaN.
parameters.put(((String)key),bundle.get(((String)key))); }
json.put("name",str);
json.put("parameters",parameters);
String ret=json.toString();
return ret; }

@Override
public WindowInsetsCompat onApplyWindowInsets(View view,WindowInsetsCompat windowInsets){
ScrimInsetsLayout layout=(ScrimInsetsLayout)value;
// The Rect is created on the first insets pass and reused after that.
if(layout.insets==null){ layout.insets=new Rect(); }
layout.insets.set(windowInsets.getSystemWindowInsetLeft(),windowInsets.getSystemWindowInsetTop(),windowInsets.getSystemWindowInsetRight(),windowInsets.getSystemWindowInsetBottom());
final NavigationMenuPresenter presenter=((NavigationView)layout).y;
presenter.getClass();
int inset=windowInsets.getSystemWindowInsetTop();
// The menu's top padding changes only when the top inset changes. The inset is applied only if the
// header is empty and the view sits behind the status bar; otherwise the padding is 0.
if(presenter.paddingTopDefault!=inset){
presenter.paddingTopDefault=inset;
int navigationTop=(presenter.headerLayout.getChildCount()==0&&presenter.behindStatusBar)?presenter.paddingTopDefault:0;
View menuView=presenter.menuView;
menuView.setPadding(0,navigationTop,0,menuView.getPaddingBottom()); }
View menuView=presenter.menuView;
// Bottom padding always follows the bottom inset, while the current top padding is kept.
menuView.setPadding(0,menuView.getPaddingTop(),0,windowInsets.getSystemWindowInsetBottom());
// The header receives the same insets to handle on its own.
ViewCompat.dispatchApplyWindowInsets(presenter.headerLayout,windowInsets);
WindowInsetsImpl impl=windowInsets.impl;
// Drawing is turned off when there are no system insets or no foreground to paint in them.
layout.setWillNotDraw(impl.getSystemWindowInsets().equals(Insets.NONE)||layout.insetForeground==null);
layout.postInvalidateOnAnimation();
// Returns the insets with the system window part consumed.
return impl.consumeSystemWindowInsets(); }
}
