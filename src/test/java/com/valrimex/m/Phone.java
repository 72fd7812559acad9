/*
 * Plays the device for Robolectric tests: it starts a BackendServer, points the app's base URL
 * property, file host and OkHttp client at it, and keeps its own back stack of ActivityController
 * entries. Each settle or wait loop calls step, which advances the main looper, turns intents the
 * app started into pushed entries and pops finished ones, hands results to their callers and
 * resumes whatever is uncovered. Screen helpers find only shown views by resource id name,
 * preferring the topmost showing DialogFragment, act on them and then settle. The stack, the toast
 * count and the interceptor belong to one Phone, and close undoes them.
 */
package com.valrimex.m;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.os.Looper;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.Checkable;
import android.widget.EditText;
import android.widget.TextView;

import com.common.config.AppInfo;
import com.common.config.Constants;
import com.common.util.okhttp.OkHttpClientManager;
import com.squareup.okhttp.Dispatcher;
import com.squareup.okhttp.Interceptor;
import com.squareup.okhttp.Response;

import org.json.JSONObject;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.SensorEventBuilder;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowSensor;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.Scanner;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.function.BooleanSupplier;

import stubs.server.BackendServer;

/**
 * Does a phone's part for the app under Robolectric: starts the replacement server and points the
 * app at it, launches activities the app starts, destroys the ones it finishes, hands results
 * back, lets network answers and posted work run, and reads or drives the screen by id names.
 * Used by the tests and by the start (AppRunner).
 */
public class Phone {

    /**
     * One pushed activity. caller and requestCode are kept so that, when it finishes, step can
     * hand its result to the activity that started it; requestCode -1 means no result is wanted.
     */
    private static class Entry {
        ActivityController<? extends Activity> controller;
        Activity caller;
        Intent intent;
        int requestCode;
    }

    public final BackendServer server;

    /**
     * Back stack, bottom first: the last entry is the top activity, and top, step and close all
     * rely on that order.
     */
    private final List<Entry> stack = new ArrayList<Entry>();

    /**
     * How many toasts screen has already reported. It is compared with ShadowToast's running
     * count, so each screen call prints only a toast that appeared since the last call.
     */
    private int toastsSeen;

    /**
     * Null until recordUrls is called. send appends to it from whatever thread OkHttp runs the
     * call on, hence volatile and a copy-on-write list the test can read while requests are still
     * going.
     */
    private volatile List<String> urls;

    /**
     * Written on the test thread and read in send on OkHttp's threads, hence volatile.
     */
    private volatile boolean offline;

    /** The phone's own part in each request: no network while offline, else records and redirects. */
    private final Interceptor network = this::send;

    /**
     * Offline is checked first, so it wins over recording; the IOException makes the call fail as
     * a network error would.
     */
    private Response send(Interceptor.Chain chain) throws IOException {
        if (offline) {
            throw new IOException("no network");
        }
        String url = chain.request().urlString();
        // Not recording: the request goes out unchanged and relies on the base URL property that
        // the constructor set.
        if (urls == null) {
            return chain.proceed(chain.request());
        }
        urls.add(url);
        // The path is everything from the first slash after "://". For example, for a URL whose
        // host is followed by /api/list?p=1, that suffix is kept and appended to server.baseUrl();
        // newBuilder keeps the method, headers and body.
        String path = url.substring(url.indexOf('/', url.indexOf("://") + 3));
        return chain.proceed(chain.request().newBuilder().url(server.baseUrl() + path).build());
    }

    /**
     * Order matters here: the server must be running before its baseUrl() is written into the
     * property and Constants, and the interceptor is added last, once server is assigned for send
     * to use.
     */
    public Phone() {
        server = BackendServer.start(0);
        System.setProperty(AppInfo.BASE_URL_PROPERTY, server.baseUrl());
        Constants.plat_filehost = server.baseUrl() + "/";
        // Constants.userId is static and outlives a test, so each Phone resets it; tests that need
        // a user assign it after construction.
        Constants.userId = "";
        // the phone's accelerometer, which the shake screen listens to
        shadowOf((SensorManager) app().getSystemService(Context.SENSOR_SERVICE))
                .addSensor(ShadowSensor.newInstance(Sensor.TYPE_ACCELEROMETER));
        // and its speaker: any sound the app opens plays as a short clip
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo());
        // From here on, every call made through this client passes send; close removes the same
        // instance again.
        OkHttpClientManager.getInstance().getOkHttpClient().interceptors().add(network);
    }

    /**
     * Destroys the activities from the top of the stack down, as backing out would, before it
     * unhooks the interceptor and stops the server.
     */
    public void close() {
        for (int i = stack.size() - 1; i >= 0; i--) {
            destroy(stack.get(i));
        }
        stack.clear();
        OkHttpClientManager.getInstance().getOkHttpClient().interceptors().remove(network);
        server.stop();
    }

    /**
     * From now on lists each URL the app asks for as its code names it: the setting is cleared and
     * the phone itself sends each request on to the server, keeping the path.
     */
    public List<String> recordUrls() {
        System.clearProperty(AppInfo.BASE_URL_PROPERTY);
        // Each call replaces the list, so a list returned by an earlier call stops growing.
        urls = new CopyOnWriteArrayList<String>();
        return urls;
    }

    /** Takes the phone's network away (every request fails as without a connection) or gives it back. */
    public void offline(boolean off) {
        // send reads this flag for each request as it runs, so the change also reaches calls that
        // were queued but not yet sent.
        offline = off;
    }

    public Application app() {
        return RuntimeEnvironment.getApplication();
    }

    /** Posts to the server as another client would (the back office, another device); answers its JSON. */
    public JSONObject call(String api, String... params) {
        // Goes through HttpURLConnection rather than the app's OkHttp client, so neither offline
        // nor URL recording affects it.
        try {
            JSONObject body = new JSONObject();
            // params are key and value pairs, and an odd last key is dropped. For example, ("a",
            // "1", "b") gives {"a":"1"}. Every value goes in as a string.
            for (int i = 0; i + 1 < params.length; i += 2) {
                body.put(params[i], params[i + 1]);
            }
            HttpURLConnection c = (HttpURLConnection) new URL(server.baseUrl() + "/api/" + api).openConnection();
            c.setDoOutput(true);
            c.setRequestProperty("Content-Type", "application/json");
            c.getOutputStream().write(body.toString().getBytes("UTF-8"));
            try (Scanner in = new Scanner(c.getInputStream(), "UTF-8")) {
                // The \A delimiter matches only at the start of input, so next() returns the whole
                // body. An empty body throws, as does an HTTP error status in getInputStream, and
                // both surface as RuntimeException.
                return new JSONObject(in.useDelimiter("\\A").next());
            }
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    /** Launches an activity as the launcher or another app would, and lets it settle. */
    public Activity launch(Intent intent) {
        // start resolves both the class and the activity info from the component, so an implicit
        // intent cannot be launched here.
        if (intent.getComponent() == null) {
            throw new IllegalArgumentException("intent without component");
        }
        // With no caller and requestCode -1, nothing receives a result when this activity
        // finishes.
        start(intent, null, -1);
        settle();
        return top();
    }

    public Activity launch(Class<? extends Activity> cls) {
        return launch(new Intent(app(), cls));
    }

    public Activity top() {
        // Null when the stack is empty. Otherwise it is the controller's current instance, which
        // changes after recreate.
        return stack.isEmpty() ? null : stack.get(stack.size() - 1).controller.get();
    }

    @SuppressWarnings("unchecked")
    private void start(Intent intent, Activity caller, int requestCode) {
        try {
            // The class must be loadable by name. Failures here and from the package manager come
            // out as RuntimeException.
            Class<? extends Activity> cls =
                    (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
            Activity top = top();
            ActivityInfo info = app().getPackageManager().getActivityInfo(intent.getComponent(), 0);
            // A singleTop activity that is already on top gets onNewIntent instead of a second
            // entry, as Android does. Its caller and requestCode stay those of the first start.
            if (top != null && top.getClass() == cls && info.launchMode == ActivityInfo.LAUNCH_SINGLE_TOP) {
                stack.get(stack.size() - 1).controller.newIntent(intent);
                return;
            }
            if (top != null) {
                // The covered activity is left stopped; destroy later accounts for that.
                stack.get(stack.size() - 1).controller.pause().stop();
            }
            Entry entry = new Entry();
            entry.caller = caller;
            entry.intent = intent;
            entry.requestCode = requestCode;
            stack.add(entry);
            // setup() takes the activity through create, start and resume and makes it visible.
            // The controller is stored only once setup returns.
            entry.controller = Robolectric.buildActivity(cls, intent).setup();
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    /** Recreates the top activity as a rotation or a restored process does, and lets it settle. */
    public Activity recreate() {
        // Needs a non-empty stack. The entry's controller swaps in the new instance, so top() then
        // returns that one.
        stack.get(stack.size() - 1).controller.recreate();
        settle();
        return top();
    }

    /** One round of work: due main-thread tasks, started and finished activities. */
    private boolean step() {
        // Returns whether the stack changed, which settle counts as work.
        boolean changed = false;
        // Moves the main looper's clock 50 ms and runs whatever falls due, so delayed posts
        // advance even while little wall time passes.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
        Activity top = top();
        // Takes at most one start from the application's queue per round and returns right away. A
        // burst of starts is therefore pushed one per step before any finished activity is looked
        // at.
        Intent started = shadowOf(app()).getNextStartedActivity();
        if (started != null) {
            // Robolectric logs each start twice: here, and with its request code for the caller
            ShadowActivity.IntentForResult forResult =
                    top == null ? null : shadowOf(top).getNextStartedActivityForResult();
            // The new entry's caller is whichever activity was on top when the intent was picked
            // up.
            start(started, top, forResult == null ? -1 : forResult.requestCode);
            return true;
        }
        // Walking down from the top means that remove(i) shifts only entries already visited.
        for (int i = stack.size() - 1; i >= 0; i--) {
            Entry entry = stack.get(i);
            // An activity counts as gone once it is finishing or destroyed; destroy skips the ones
            // already destroyed.
            if (entry.controller.get().isFinishing() || entry.controller.get().isDestroyed()) {
                boolean wasTop = i == stack.size() - 1;
                stack.remove(i);
                destroy(entry);
                // A result goes back only for a start made for result, and only to a caller that
                // is still alive. A caller replaced by recreate is destroyed, so its result is
                // dropped.
                if (entry.requestCode >= 0 && entry.caller != null && !entry.caller.isDestroyed()) {
                    shadowOf(entry.caller).receiveResult(entry.intent, shadowOf(entry.controller.get()).getResultCode(),
                            shadowOf(entry.controller.get()).getResultIntent());
                }
                // The result is delivered before the uncovered activity restarts and resumes,
                // which is the order Android uses. Removing a lower entry leaves the top as it is.
                if (wasTop && !stack.isEmpty()) {
                    stack.get(stack.size() - 1).controller.restart().resume();
                }
                changed = true;
            }
        }
        return changed;
    }

    private void destroy(Entry entry) {
        // Entries that were pushed over were paused and stopped by start, so for them the full
        // chain can fail part way.
        if (!entry.controller.get().isDestroyed()) {
            try {
                entry.controller.pause().stop().destroy();
            } catch (RuntimeException e) {
                // already paused or stopped
                entry.controller.destroy();
            }
        }
    }

    /**
     * Counts the client's calls that are still running or waiting. settle treats any such call as
     * work, so answers land before it returns. Requests from other clients, such as call, are not
     * counted.
     */
    private boolean busy() {
        Dispatcher d = OkHttpClientManager.getInstance().getOkHttpClient().getDispatcher();
        return d.getRunningCallCount() + d.getQueuedCallCount() > 0;
    }

    /** Runs work until nothing has happened for a short while. */
    public void settle() {
        // Quiet means 250 ms of wall time with no stack change and no call in flight, and each
        // change restarts that window. For example, with changes at 0 and 100 ms and none after,
        // settle returns a little after 350 ms. Once 20 s have passed in all, it returns without
        // error, so callers only see whatever state was reached.
        long quietSince = System.currentTimeMillis();
        long deadline = quietSince + 20000;
        while (System.currentTimeMillis() < deadline) {
            if (step() || busy()) {
                quietSince = System.currentTimeMillis();
                sleep(10);
            } else if (System.currentTimeMillis() - quietSince > 250) {
                return;
            } else {
                sleep(10);
            }
        }
    }

    /** Runs work until the top activity is of the given class (or the timeout passes). */
    public Activity waitFor(final Class<? extends Activity> cls) {
        // Compares classes exactly, so a subclass of cls does not count.
        return waitUntil(() -> top() != null && top().getClass() == cls);
    }

    /** Runs work until the condition holds (or the timeout passes), then settles. */
    public Activity waitUntil(BooleanSupplier condition) {
        // The condition is checked before each step. On timeout nothing is thrown and settle still
        // runs, so callers must assert on the returned top.
        long deadline = System.currentTimeMillis() + 20000;
        while (System.currentTimeMillis() < deadline && !condition.getAsBoolean()) {
            step();
            sleep(10);
        }
        settle();
        return top();
    }

    private static void sleep(long ms) {
        try {
            Thread.sleep(ms);
        } catch (InterruptedException e) {
            // Restores the interrupt flag rather than dropping it.
            Thread.currentThread().interrupt();
        }
    }

    // ---- the screen ----

    private List<DialogFragment> dialogs() {
        // Only support-library DialogFragments whose dialog is showing are collected. The result
        // is empty when there is no activity or the top is not a FragmentActivity.
        List<DialogFragment> out = new ArrayList<DialogFragment>();
        if (top() instanceof FragmentActivity) {
            collectDialogs(((FragmentActivity) top()).getSupportFragmentManager().getFragments(), out);
        }
        return out;
    }

    /**
     * Walks depth first in fragment manager order, a parent before its children, so view and back
     * treat the last entry as the topmost dialog.
     */
    private void collectDialogs(List<Fragment> fragments, List<DialogFragment> out) {
        for (Fragment f : fragments) {
            if (f instanceof DialogFragment && ((DialogFragment) f).getDialog() != null
                    && ((DialogFragment) f).getDialog().isShowing()) {
                out.add((DialogFragment) f);
            }
            // The null check covers empty slots in a fragment list; only added fragments have
            // their child managers walked.
            if (f != null && f.isAdded()) {
                collectDialogs(f.getChildFragmentManager().getFragments(), out);
            }
        }
    }

    private View dialogRoot(DialogFragment d) {
        return d.getDialog().getWindow().getDecorView();
    }

    private int idOf(String name) {
        // getIdentifier answers 0 for an unknown name, so a misspelled id fails here rather than
        // matching nothing.
        int id = app().getResources().getIdentifier(name, "id", app().getPackageName());
        if (id == 0) {
            throw new IllegalArgumentException("no id " + name);
        }
        return id;
    }

    /** The view with that id name: on the top dialog if it has one, else on the screen. */
    public View view(String name) {
        // Dialogs are searched topmost first, so a view under a dialog hides any view with the
        // same id in the activity behind it.
        int id = idOf(name);
        List<DialogFragment> ds = dialogs();
        for (int i = ds.size() - 1; i >= 0; i--) {
            View v = findShown(dialogRoot(ds.get(i)), id);
            if (v != null) {
                return v;
            }
        }
        // Precondition: an activity is on top; when top() is null this line throws.
        View v = findShown(top().getWindow().getDecorView(), id);
        if (v == null) {
            throw new IllegalArgumentException("no shown view " + name + " on " + top().getClass().getSimpleName());
        }
        return v;
    }

    /**
     * Depth first, and the first match in child order wins.
     */
    private View findShown(View root, int id) {
        // isShown requires this view and all its ancestors to be visible and attached, so a hidden
        // branch is skipped whole.
        if (!root.isShown()) {
            return null;
        }
        if (root.getId() == id) {
            return root;
        }
        if (root instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) root;
            for (int i = 0; i < g.getChildCount(); i++) {
                // a pager's pages beside the one in view are not on the screen
                if (g instanceof ViewPager && g.getChildAt(i).getLeft() != g.getScrollX()) {
                    continue;
                }
                View v = findShown(g.getChildAt(i), id);
                if (v != null) {
                    return v;
                }
            }
        }
        return null;
    }

    public String text(String name) {
        // Throws ClassCastException when the named view is not a TextView.
        return ((TextView) view(name)).getText().toString();
    }

    public void tap(String name) {
        View v = view(name);
        // a radio button or check box toggles even without a click listener
        if (!v.performClick() && !(v instanceof Checkable)) {
            throw new IllegalStateException(name + " does nothing when tapped");
        }
        // Settles so that any start or request the tap set off is done before the next check.
        settle();
    }

    public void type(String name, String text) {
        View v = view(name);
        // A container id is allowed too: the first EditText found depth first under it is used,
        // whether shown or not.
        EditText edit = v instanceof EditText ? (EditText) v : firstEditText(v);
        if (edit == null) {
            throw new IllegalArgumentException(name + " has no text field");
        }
        // setText replaces the whole content and fires any TextWatchers, but no key events.
        edit.setText(text);
        settle();
    }

    private EditText firstEditText(View v) {
        if (v instanceof EditText) {
            return (EditText) v;
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                EditText e = firstEditText(((ViewGroup) v).getChildAt(i));
                if (e != null) {
                    return e;
                }
            }
        }
        return null;
    }

    /** Clicks row n of a list, grid or recycler, or turns a pager to page n. */
    public void item(String name, int n) {
        View v = view(name);
        if (v instanceof ViewPager) {
            ((ViewPager) v).setCurrentItem(n, false);
        } else if (v instanceof AdapterView) {
            AdapterView<?> list = (AdapterView<?>) v;
            // performItemClick calls the OnItemClickListener with a row view, the position and the
            // adapter's id for that position.
            list.performItemClick(rowView(list, n), n, list.getAdapter().getItemId(n));
        } else if (v instanceof RecyclerView) {
            RecyclerView rv = (RecyclerView) v;
            // Scrolling only requests a layout. The forced measure and layout, at a fixed width
            // and a height capped at 20000, bind row n now instead of on a later frame, so the
            // holder lookup can find it.
            rv.scrollToPosition(n);
            rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.AT_MOST));
            rv.layout(0, 0, 1080, rv.getMeasuredHeight());
            // Null when row n was not laid out, for example past the adapter's end.
            RecyclerView.ViewHolder holder = rv.findViewHolderForAdapterPosition(n);
            if (holder == null) {
                throw new IllegalArgumentException(name + " has no row " + n);
            }
            // The click lands on the row's root view, so a listener set only on a child of it is
            // not triggered.
            holder.itemView.performClick();
        } else {
            throw new IllegalArgumentException(name + " is not a list");
        }
        settle();
    }

    private View rowView(AdapterView<?> list, int n) {
        // A row on screen is reused by its index from the first visible position; otherwise the
        // adapter builds a detached row. For example, with first visible 3, n 5 gives child 2.
        int i = n - list.getFirstVisiblePosition();
        if (i >= 0 && i < list.getChildCount()) {
            return list.getChildAt(i);
        }
        return list.getAdapter().getView(n, null, list);
    }

    public void back() {
        List<DialogFragment> ds = dialogs();
        if (!ds.isEmpty()) {
            // Dialog.onBackPressed cancels the dialog if it is cancelable, as the back key would.
            // The activity gets back only when no dialog is showing.
            ds.get(ds.size() - 1).getDialog().onBackPressed();
        } else {
            // Precondition: an activity is on top.
            top().onBackPressed();
        }
        settle();
    }

    /** One shake through the accelerometer. */
    public void shake() {
        // The sensor events go out before any looper time passes. The looper is then moved 2 s in
        // one go rather than waiting that long.
        jolt();
        // then holds the phone still while the app answers (the shake screen waits 2 s)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2000));
        settle();
    }

    /** The shake's movement alone, with no time given to the app afterwards. */
    public void jolt() {
        SensorManager sm = (SensorManager) app().getSystemService(Context.SENSOR_SERVICE);
        // This is the accelerometer the constructor added, so it is not null here.
        Sensor sensor = sm.getDefaultSensor(Sensor.TYPE_ACCELEROMETER);
        // A resting reading along z, then two strong readings in opposite directions on all axes.
        for (float[] values : new float[][] {{0f, 0f, 9.8f}, {25f, 25f, 25f}, {-25f, -25f, -25f}}) {
            // Timestamps are in nanoseconds, as SensorEvent uses, and the real 120 ms sleep spaces
            // them by at least that much.
            shadowOf(sm).sendSensorEventToListeners(SensorEventBuilder.newBuilder()
                    .setSensor(sensor).setValues(values).setTimestamp(System.nanoTime()).build());
            sleep(120);
        }
    }

    // ---- printing ----

    /** The screen as text: activity, title, dialogs, toasts, and each shown view with an id and text. */
    public String screen() {
        StringBuilder sb = new StringBuilder();
        Activity top = top();
        if (top == null) {
            // An empty stack prints this marker instead of a screen.
            return "(app closed)\n";
        }
        sb.append("== ").append(top.getClass().getName()).append('\n');
        // The title view is looked up on the activity itself, so screens without it print no title
        // line.
        View title = top.findViewById(R.id.base_tv_title);
        if (title != null && title.isShown()) {
            sb.append("title: ").append(((TextView) title).getText()).append('\n');
        }
        print(top.getWindow().getDecorView(), "", sb);
        for (DialogFragment d : dialogs()) {
            sb.append("-- dialog ").append(d.getClass().getSimpleName()).append('\n');
            print(dialogRoot(d), "  ", sb);
        }
        // At most one toast line per call: several new toasts show only the latest text, and
        // toastsSeen moves past all of them.
        int count = ShadowToast.shownToastCount();
        if (count > toastsSeen) {
            sb.append("toast: ").append(toast()).append('\n');
            toastsSeen = count;
        }
        return sb.toString();
    }

    /** The latest toast's text; the app's own toasts (com.common.widget.Toast) hold it in their view. */
    public String toast() {
        android.widget.Toast t = ShadowToast.getLatestToast();
        return t != null && t.getView() instanceof TextView
                ? ((TextView) t.getView()).getText().toString() : ShadowToast.getTextOfLatestToast();
    }

    private String name(View v) {
        try {
            // Ids not above zero, such as View.NO_ID, have no name. getResourceEntryName throws
            // Resources.NotFoundException for generated ids, which also count as unnamed.
            return v.getId() > 0 ? v.getResources().getResourceEntryName(v.getId()) : null;
        } catch (RuntimeException e) {
            return null;
        }
    }

    private void print(View v, String indent, StringBuilder sb) {
        if (!v.isShown()) {
            return;
        }
        String name = name(v);
        // A list prints one line per attached child, numbered by child index rather than adapter
        // position, so rows off screen are counted but not shown.
        if (v instanceof AdapterView || v instanceof RecyclerView) {
            ViewGroup list = (ViewGroup) v;
            sb.append(indent).append(name).append(": ").append(rowCount(v)).append(" rows\n");
            for (int i = 0; i < list.getChildCount(); i++) {
                StringBuilder row = new StringBuilder();
                texts(list.getChildAt(i), row);
                // Row texts are joined as "a | b | " and trimmed, so a row reads "a | b |", the
                // form the tests match against.
                sb.append(indent).append("  [").append(i).append("] ").append(row.toString().trim()).append('\n');
            }
            return;
        }
        if (v instanceof ViewPager) {
            ViewPager pager = (ViewPager) v;
            // Pages are shown 1-based, so current item 0 of 3 prints "page 1 of 3". Only the page
            // in view is printed, chosen by the same left-edge test as findShown.
            sb.append(indent).append(name).append(": page ").append(pager.getCurrentItem() + 1)
                    .append(" of ").append(pager.getAdapter() == null ? 0 : pager.getAdapter().getCount()).append('\n');
            for (int i = 0; i < pager.getChildCount(); i++) {
                View page = pager.getChildAt(i);
                if (page.getLeft() == pager.getScrollX()) {
                    print(page, indent + "  ", sb);
                }
            }
            return;
        }
        if (v instanceof TextView && name != null) {
            CharSequence t = ((TextView) v).getText();
            // Empty named texts are skipped, except input fields, which always print so that an
            // empty field still shows up.
            if (t.length() > 0 || v instanceof EditText) {
                sb.append(indent).append(name).append(": ").append(t.toString().replace('\n', ' ')).append('\n');
            }
        } else if (name != null && v.isClickable()) {
            StringBuilder inner = new StringBuilder();
            texts(v, inner);
            sb.append(indent).append(name).append(": ")
                    .append(inner.length() > 0 ? inner.toString().trim() : "(button)").append('\n');
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                print(((ViewGroup) v).getChildAt(i), indent, sb);
            }
        }
    }

    private int rowCount(View v) {
        if (v instanceof AdapterView) {
            // A list with no adapter yet counts as 0 rows.
            return ((AdapterView<?>) v).getAdapter() == null ? 0 : ((AdapterView<?>) v).getAdapter().getCount();
        }
        RecyclerView.Adapter<?> adapter = ((RecyclerView) v).getAdapter();
        return adapter == null ? 0 : adapter.getItemCount();
    }

    private void texts(View v, StringBuilder sb) {
        if (!v.isShown()) {
            return;
        }
        // Each non-empty text is followed by " | ", depth first, shown views only.
        if (v instanceof TextView && ((TextView) v).getText().length() > 0) {
            sb.append(((TextView) v).getText().toString().replace('\n', ' ')).append(" | ");
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                texts(((ViewGroup) v).getChildAt(i), sb);
            }
        }
    }
}
