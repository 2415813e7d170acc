/*
 * Gathers unrelated static helpers: component specs that supply a VersionEntry, lenient %s
 * formatting that survives a failing toString, and image type and orientation detection that tries
 * a list of parsers over one marked stream. It also holds a suspending await on a PendingTask,
 * argument and SDK-state checks, and rethrow helpers for errors. It also builds request queues and
 * socket-backed sources and sinks. The image detectors rewind the stream after each parser, so
 * every parser reads the same bytes from the same start.
 */
package app.net;

import android.content.Context;

import components.ComponentBuilder;
import components.ComponentDependency;
import components.ComponentSpec;

import coroutinecontext.CoroutineContexts;

import coroutines.CoroutineIntrinsics;

import context.Cache;

import sdk.SdkNotInitializedException;
import sdk.SdkState;

import parsers.ImageParser;

import executors.SameThreadExecutor;

import factories.ComponentFactory;
import factories.ComponentWrapper;

import handlers.CallbackHandler;

import validation.TextCheck;

import timeout.SocketTimeout;

import support.AwaitContinuation;

import tasks.PendingTask;

import library.VersionEntry;
import library.VersionExtractor;

import streams.MarkableStream;

import text.StringUtils;

import bytestreams.BufferingSource;
import bytestreams.NetLogger;
import bytestreams.NoTimeout;
import bytestreams.TimeoutSink;
import bytestreams.TimeoutSource;
import bytestreams.Upstream;

import concurrent.CancellableContinuationImpl;
import concurrent.CoroutineScopes;
import concurrent.DispatcherProvider;
import concurrent.StandaloneJob;

import errors.CompositeException;
import errors.OnCompletedFailedException;
import errors.OnErrorFailedException;
import errors.OnErrorNotImplementedException;

import com.bumptech.glide.load.ImageHeaderParser;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.Socket;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.CancellationException;
import java.util.logging.Level;
import java.util.logging.Logger;

import pools.BufferPool;

import messages.MessageBuilder;

import offersList.RequestPolicy;
import offersList.RequestQueue;

/**
 * Declared abstract with perform as its only instance member; none of the static helpers needs an
 * instance.
 */
public abstract class CoreUtils {
    public static final int ZERO_FLAG = 0x0;

    public static Cache cacheInstance;

    /**
     * The VersionEntry is built here from the two strings and handed to the factory wrapper, so
     * this spec declares no dependencies, unlike buildComponentWithContext.
     */
    public static ComponentSpec buildComponent(String library, String version) {
        VersionEntry versionHolder = new VersionEntry(library, version);
        var builder = ComponentSpec.builder(VersionEntry.class);
        builder.type = 1;
        builder.factory = new ComponentWrapper(7, versionHolder);
        return builder.build();
    }

   /**
    * Declares a dependency on Context and gives the factory the library name and the
    * VersionExtractor instead of a prebuilt entry, so no version string is fixed when the spec is
    * built.
    */
   public static ComponentSpec buildComponentWithContext(String library, VersionExtractor callback) {
        var builder = ComponentSpec.builder(VersionEntry.class);
        builder.type = 1;
        builder.addDependency(ComponentDependency.of(Context.class));
        builder.factory =
                new ComponentFactory(
                        library,
                        2,
                        callback
                );
        return builder.build();
    }

    /**
     * Each %s takes the next argument in order. Extra arguments are appended as a bracketed,
     * comma-separated list, and extra placeholders stay as literal text. Example: "x=%s" with 1,
     * 2, 3 gives "x=1 [2, 3]", and "a %s b %s" with only 7 gives "a 7 b %s". Entries of args are
     * overwritten with their string forms, so an array the caller passes in is changed.
     */
    public static String lenientFormat(String template, Object... args)  {
        int i = 0;
        for (; i < args.length; i++) {
          args[i] = lenientToString(args[i]);
        }
        int builderLength = template.length();
        // Sizes the builder at 16 characters per argument as a guess; the builder grows if the
        // text is longer.
        StringBuilder builder = new StringBuilder(builderLength + args.length * 16);
        int templateStart = 0;
        i = 0;
        int placeholderStart;
        for (; i < args.length; i++) {
            // The search resumes after the last placeholder used, so each %s in the template is
            // filled at most once and in left-to-right order.
            placeholderStart = template.indexOf("%s", templateStart);
            if (placeholderStart == -1) {
                break;
            }
            builder.append(template, templateStart, placeholderStart);
            builder.append(args[i]);
            // Skips the two characters of %s.
            templateStart = placeholderStart + 2;
        }
        // Copies the template tail after the last placeholder used, including any %s left
        // unfilled.
        builder.append(template, templateStart, template.length());

        // This is true only when the template ran out of placeholders before the arguments ran
        // out; i then points at the first unused argument.
        if (i < args.length) {
            builder.append(" [");
            builder.append(args[i++]);

            while (i < args.length) {
                builder.append(", ");
                builder.append(args[i++]);
            }
            builder.append(']');
        }

        return builder.toString();
    }

    /**
     * Alternates characters, starting with message, and requires message to be as long as label or
     * exactly one character longer. Example: "ace" and "bd" give "abcde", and "ab" and "cd" give
     * "acbd". "a" and "bc" throw, because the difference is -1.
     */
    public static String interleave(String message, String label) {
        int difference = message.length() - label.length();
        if (difference < 0 || difference > 1) {
            throw new IllegalArgumentException("Invalid input received");
        }
        StringBuilder builder = new StringBuilder(message.length() + label.length());
        int i = 0;
        for (; i < message.length(); i++) {
            builder.append(message.charAt(i));
            // When message is the longer string, its last character has no partner and is appended
            // alone.
            if (label.length() > i) {
                builder.append(label.charAt(i));
            }
        }

        return builder.toString();
    }

    /**
     * Returns the text "null" for null. If toString throws an Exception, the failure is logged at
     * WARNING and a placeholder naming the class, the hex identity hash and the exception class is
     * returned instead. Errors thrown by toString are not caught.
     */
    private static String lenientToString(Object o) {
        if (o == null) {
            return "null";
        }
        try {
            return o.toString();
        } catch (Exception e) {
            String objectToString = o.getClass().getName() + '@' + Integer.toHexString(System.identityHashCode(o));
            Logger.getLogger("com.google.common.base.Strings")
                    .log(Level.WARNING, "Exception during lenientFormat for ".concat(objectToString), e);
            String exceptionName = e.getClass().getName();
            return "<" + objectToString + " threw " + exceptionName + ">";
        }
    }

    /**
     * Tries each parser in list order and returns the first type that is not UNKNOWN. A null
     * stream, an empty list or a list where no parser recognises the stream yields UNKNOWN. An
     * exception from a parser propagates after the stream is reset.
     */
    public static ImageHeaderParser.ImageType getImageType(
            BufferPool byteArrayPool, InputStream is, List parsers
    ) throws IOException {
        if (is == null) {
            return ImageHeaderParser.ImageType.UNKNOWN;
        }

        ImageHeaderParser.ImageType result = null;
        // Streams that do not support mark are wrapped, with byteArrayPool passed in, so that
        // every parser can be rewound to the same start.
        InputStream markableStream = is.markSupported() ? is : new MarkableStream(is, byteArrayPool);
        // The read limit is 5 * 1024 * 1024 = 5,242,880 bytes; under the InputStream contract, a
        // parser that reads past it may leave reset unable to return to the mark.
        markableStream.mark(5 * 1024 * 1024);
        int limit = parsers.size();
        int i = 0;
        while (i < limit) {
            ImageParser parser = (ImageParser) parsers.get(i);
            try {
                result = parser.readType(markableStream);
            } finally {
                // Resetting in finally means the next parser, and the caller after return, start
                // from the mark, even when a parser threw.
                markableStream.reset();
            }
            if (result != ImageHeaderParser.ImageType.UNKNOWN) {
                return result;
            } else {
                i++;
            }
        }
        return ImageHeaderParser.ImageType.UNKNOWN;
    }

    // Returns -1 when no parser recognizes the stream.
    public static int parseOrientation(BufferPool byteArrayPool, InputStream is, List parsers)
            throws IOException {
        // Uses the same scheme as getImageType, with -1 as the not-found value. The first result
        // other than -1 wins, so an orientation of 0 counts as found.
        if (is == null) {
            return -1;
        }

        InputStream markableStream = is.markSupported() ? is : new MarkableStream(is, byteArrayPool);
        markableStream.mark(5 * 1024 * 1024);
        int result = -1;
        int limit = parsers.size();
        int i = 0;
        while (i < limit) {
            ImageParser parser = (ImageParser) parsers.get(i);
            try {
                result = parser.readOrientation(markableStream, byteArrayPool);
            } finally {
                markableStream.reset();
            }
            if (result != -1) {
                return result;
            } else {
                i++;
            }
        }

        return -1;
    }

    /**
     * Turns a PendingTask into a suspending call. For a finished task, the exception is checked
     * before the cancelled flag, so a failed task reports its own exception rather than
     * CancellationException. A finished task with no exception and no cancellation returns its
     * result. An unfinished task gets a cancellable continuation built around the intercepted
     * caller continuation, and a CallbackHandler wrapping it is registered as a completion
     * listener on SameThreadExecutor.
     */
    public static final Object await(PendingTask pendingTask, AwaitContinuation continuation) {
        try {
            if (pendingTask.isComplete()) {
                Exception exception = pendingTask.getException();
                if (exception != null) {
                    throw exception;
                } else if (pendingTask.cancelled) {
                    throw new CancellationException("Task " + pendingTask + " was cancelled normally.");
                } else {
                    return pendingTask.getResult();
                }
            } else {
                CancellableContinuationImpl cancellable = new CancellableContinuationImpl(1, CoroutineIntrinsics.intercepted(continuation));
                cancellable.initCancellability();
                pendingTask.addOnCompleteListener(SameThreadExecutor.INSTANCE,
                        new CallbackHandler(29, cancellable)
                );
                return cancellable.getResult();
            }
        } catch (Throwable throwable) {
            // Every throwable, including a checked exception from getException, leaves here
            // unchanged; the throw keyword only satisfies flow analysis, because sneakyThrow never
            // returns.
            throw sneakyThrow(throwable);
        }
    }

    /**
     * True only when the error has a cause and its message contains "getsockname failed"; an error
     * without a cause never matches, whatever its message says.
     */
    public static final boolean isGetsockNameFailure(AssertionError error) {
        Logger logger = NetLogger.LOGGER;
        String message;
        return error.getCause() != null
                && (message = error.getMessage()) != null
                && StringUtils.contains(message, "getsockname failed");
    }

    public static void requireNonNull(Object argument, String name) {
        if (argument == null) {
            throw new NullPointerException(MessageBuilder.build("Argument '", name, "' cannot be null"));
        }
    }

    /**
     * Null elements are checked first, so a list holding only null throws NullPointerException. An
     * empty collection skips the loop and then fails with IllegalArgumentException. A null
     * collection fails at iterator() with NullPointerException.
     */
    public static void requireNonEmptyRequests(Collection requests) {
        Iterator iterator = requests.iterator();
        Object nextValue;
        while (iterator.hasNext()) {
            nextValue = iterator.next();
            if (nextValue == null) {
                throw new NullPointerException("Container 'requests' cannot contain null values");
            }
        }
        if (requests.isEmpty()) {
            throw new IllegalArgumentException("Container 'requests' cannot be empty");
        }
    }

    public static void requireNotEmpty(String value, String paramName) {
        // Throws IllegalArgumentException naming paramName whenever TextCheck.isBlank accepts
        // value.
        if (TextCheck.isBlank(value)) {
            throw new IllegalArgumentException(MessageBuilder.build("Argument '", paramName, "' cannot be null or empty"));
        }
    }

    /**
     * Each call builds a new scope from the IO dispatcher plus a new StandaloneJob, so no two
     * queues share a job; the policy is always RequestPolicy.DEFAULT.
     */
    public static RequestQueue createRequestQueue(
            String dispatchQueueName, CallbackHandler listener
    ) {
        var requestPolicy = RequestPolicy.DEFAULT;
        var executorDispatcher = DispatcherProvider.IO;
        var launchScope = CoroutineScopes.createScope(CoroutineContexts.plus(executorDispatcher, new StandaloneJob(null)));
        return new RequestQueue(dispatchQueueName, listener, requestPolicy, launchScope);
    }

    public static void checkSdkInitialized() {
        HashSet entries = SdkState.entries;
        boolean initialized;
        // Reading the flag under the SdkState.class lock makes the read see any write done while
        // holding that same lock.
        synchronized (SdkState.class) {
            initialized = SdkState.initialized;
        }
        if (!initialized) {
            throw new SdkNotInitializedException(
                    "The SDK has not been initialized, make sure to call FacebookSdk.sdkInitialize() first.");
        }
    }

    /**
     * Rethrows only the listed types, unchanged. Any other throwable, and null, returns normally
     * so the caller can handle it.
     */
    public static void rethrowFatal(Throwable error) {
        if (error instanceof OnErrorNotImplementedException) {
            throw (OnErrorNotImplementedException) error;
        }

        if (error instanceof OnErrorFailedException) {
            throw (OnErrorFailedException) error;
        }

        if (error instanceof OnCompletedFailedException) {
            throw (OnCompletedFailedException) error;
        }

        if (error instanceof VirtualMachineError
                || error instanceof ThreadDeath) {
            throw (Error) error;
        }

        if (error instanceof LinkageError) {
            throw (Error) error;
        }
    }

    /**
     * A null or empty list returns without throwing. A single element is thrown as it is when it
     * is a RuntimeException or an Error, and is otherwise wrapped; for example, a lone IOException
     * becomes a RuntimeException with that cause. Two or more elements are combined into one
     * CompositeException.
     */
    public static void throwMultiple(final ArrayList exceptions) {
        if (exceptions == null || exceptions.isEmpty()) {
            return;
        }
        if (exceptions.size() == 1) {
            Throwable throwable = (Throwable) exceptions.get(0);
            if (throwable instanceof RuntimeException) {
                throw (RuntimeException) throwable;
            }
            if (throwable instanceof Error) {
                throw (Error) throwable;
            }
            throw new RuntimeException(throwable);
        }
        throw new CompositeException(exceptions);
    }

    /**
     * Subclasses supply the work; nothing in this class calls perform.
     */
    public abstract void perform();

    /**
     * Uses the same placeholder algorithm as lenientFormat, including overwriting args; it differs
     * only in how a failing toString is logged.
     */
    public static String lenientFormatChecked(String template, Object... args)  {
        int i = 0;
        for (; i < args.length; i++) {
            args[i] = lenientToStringChecked(args[i]);
        }
        int templateLength = template.length();
        StringBuilder builder = new StringBuilder(templateLength + args.length * 16);
        int templateStart = 0;
        i = 0;
        int placeholderStart;
        for (; i < args.length; i++) {
            placeholderStart = template.indexOf("%s", templateStart);
            if (placeholderStart == -1) {
                break;
            }
            builder.append(template, templateStart, placeholderStart);
            builder.append(args[i]);
            templateStart = placeholderStart + 2;
        }
        builder.append(template, templateStart, template.length());

        if (i < args.length) {
            builder.append(" [");
            builder.append(args[i++]);

            while (i < args.length) {
                builder.append(", ");
                builder.append(args[i++]);
            }
            builder.append(']');
        }

        return builder.toString();
    }

    /**
     * Like lenientToString, but it logs through logp with explicit source class and method names,
     * so the log record does not rely on the logger working out the caller.
     */
    private static String lenientToStringChecked(Object o) {
        if (o == null) {
            return "null";
        }
        try {
            return o.toString();
        } catch (Exception e) {
            String objectToString = o.getClass().getName() + "@" + Integer.toHexString(System.identityHashCode(o));
            Logger.getLogger("com.google.common.base.Strings")
                    .logp(Level.WARNING, "com.google.common.base.Strings", "lenientToString", "Exception during lenientFormat for ".concat(objectToString), e);
            String exceptionName = e.getClass().getName();
            return "<" + objectToString + " threw " + exceptionName + ">";
        }
    }

    /**
     * Both TimeoutSource layers share one SocketTimeout: the inner layer reads the socket's input
     * stream, and the outer layer wraps the inner. getInputStream throws IOException if the socket
     * is closed or not connected.
     */
    public static final TimeoutSource newSource(Socket socket) throws IOException {
        Logger logger = NetLogger.LOGGER;
        SocketTimeout timeout = new SocketTimeout(2, socket);
        InputStream inputStream = socket.getInputStream();
        TimeoutSource source = new TimeoutSource(inputStream, timeout);
        return new TimeoutSource(timeout, source);
    }
    /**
     * Mirrors newSource for writing: one SocketTimeout is shared by the inner sink over the
     * socket's output stream and by the outer sink that wraps it.
     */
    public static final TimeoutSink newSink(Socket socket) throws IOException {
        Logger logger = NetLogger.LOGGER;
        SocketTimeout timeout = new SocketTimeout(2, socket);
        OutputStream outputStream = socket.getOutputStream();
        TimeoutSink sink = new TimeoutSink(outputStream, 1, timeout);
        return new TimeoutSink(timeout, 0, sink);
    }
    public static final BufferingSource buffer(Upstream upstream) {
        return new BufferingSource(upstream);
    }
    /**
     * Unlike newSource, no socket or SocketTimeout is involved; the stream is paired with a new
     * NoTimeout.
     */
    public static final TimeoutSource source(InputStream stream) {
        Logger logger = NetLogger.LOGGER;
        return new TimeoutSource(stream, new NoTimeout());
    }

    // Rethrows any throwable without declaring checked exceptions.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is unchecked and erased, so the original throwable is thrown as it is. The
        // RuntimeException return type only lets callers write throw sneakyThrow(t).
        throw (T) thrown;
    }
}
