/*
 * Checks what MyRNPackage's native modules hand back to JavaScript: the module list, the screen
 * testVideo starts, upload progress events, location promises, payment callbacks and share codes.
 * Each test gets a fresh activity, context and module set from ReactHost's @Before, calls a module
 * method directly, then reads the events recorded on reactContext.javaScript or what a promise or
 * callback received. Answers are steered through Robolectric shadows and PayTask.setAnswerForTest.
 */
package com.syravel.dounengapp.rnModule;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.location.Address;
import android.location.Location;
import android.location.LocationManager;
import android.net.Uri;
import android.view.ViewGroup;

import com.alipay.sdk.app.PayTask;
import com.facebook.react.bridge.JavaOnlyArray;
import com.facebook.react.bridge.Promise;
import com.facebook.react.bridge.ReadableArray;
import com.facebook.react.uimanager.ViewManager;
import com.syravel.dounengapp.TestVideoActivity;
import com.syravel.dounengapp.rnModule.common.APPCommonMoudle;
import com.syravel.dounengapp.rnModule.mob.ShareModule;
import com.syravel.dounengapp.rnModule.qn.BRShortVideo;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.ArrayBlockingQueue;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.TimeUnit;
import java.util.stream.Collectors;

@RunWith(RobolectricTestRunner.class)
public class NativeModulesTest extends ReactHost {

    /** What a promise was settled with: the value, or "reject". */
    static class RecordingPromise implements Promise {
        /**
         * Each settlement in call order, so a test can check that a promise was settled exactly
         * once; a rejection's code and message are dropped.
         */
        final List<Object> settled = new ArrayList<>();

        @Override
        public void resolve(Object value) {
            settled.add(value);
        }

        @Override
        public void reject(String code, String message) {
            settled.add("reject");
        }
    }

    /**
     * PayTask's answer is static, so a test that sets 9000 would leak it into later tests; this
     * puts back 6001 after every test.
     */
    @After
    public void unpaid() {
        PayTask.setAnswerForTest("6001");
    }

    @Test
    public void loadGivesEachModuleAndViewManagerOnce() {
        assertEquals(Arrays.asList("APPCommonMoudle", "MobShareModule", "MyExtension"),
                modules.stream().map(m -> m.getName()).collect(Collectors.toList()));
        assertEquals(Arrays.asList("BRShortVideoComponent", "BREditVideoComponent", "AroundMapViewComponent"),
                managers.stream().map(ViewManager::getName).collect(Collectors.toList()));
    }

    @Test
    public void testVideoOpensTheRecorderScreen() {
        // The screen is started through the host activity; Robolectric does not launch it but
        // records the Intent, which getNextStartedActivity hands back.
        this.<APPCommonMoudle>module("APPCommonMoudle").testVideo();

        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(TestVideoActivity.class.getName(), started.getComponent().getClassName());
        // Building the activity from the recorded Intent runs its onCreate, so the content's first
        // child is the view TestVideoActivity set.
        TestVideoActivity screen = Robolectric.buildActivity(TestVideoActivity.class, started).setup().get();
        ViewGroup content = screen.findViewById(android.R.id.content);
        assertTrue(content.getChildAt(0) instanceof BRShortVideo);
    }

    @Test
    public void uploadVideoReportsProgressThenTheLinkOrAFailure() throws Exception {
        File video = new File(activity.getCacheDir(), "clip.mp4");
        // 200 KiB of the byte 7, read back later through the returned link to show the whole file
        // arrived unchanged.
        byte[] bytes = new byte[200 * 1024];
        Arrays.fill(bytes, (byte) 7);
        Files.write(video.toPath(), bytes);
        APPCommonMoudle module = module("APPCommonMoudle");

        module.uploadVideo(video.getPath(), "token");
        // The events are read right after the call, so uploadVideo must send them all before it
        // returns.
        List<Map<String, Object>> sent = payloads("videoUPloadProgress");
        // The last event is the result; what remains in sent are progress events, each with code
        // 0, the last at progress 1.0.
        Map<String, Object> last = sent.remove(sent.size() - 1);
        assertEquals(1, last.get("code"));
        assertArrayEquals(bytes, Files.readAllBytes(new File(Uri.parse((String) last.get("link")).getPath()).toPath()));
        assertTrue(sent.size() > 1);
        for (Map<String, Object> progress : sent) {
            assertEquals(0, progress.get("code"));
        }
        assertEquals(1.0, (double) sent.get(sent.size() - 1).get("progress"), 0.0);

        reactContext.javaScript.events.clear();
        module.uploadVideo(new File(activity.getCacheDir(), "missing.mp4").getPath(), "token");
        // A missing file gives exactly one event, with code -1, and no progress events.
        assertEquals(Arrays.asList(-1), payloads("videoUPloadProgress").stream().map(m -> m.get("code")).collect(Collectors.toList()));
    }

    @Test
    public void uploadSuccessWithoutLinkStillSendsCodeOne() throws Exception {
        this.<APPCommonMoudle>module("APPCommonMoudle").onUploadVideoSuccess(new JSONObject("{\"data\":{}}"));

        Map<String, Object> sent = payloads("videoUPloadProgress").get(0);
        assertEquals(1, sent.get("code"));
        assertFalse(sent.containsKey("link"));
    }

    @Test
    public void getLocationRejectsWithoutAFixAndTheNextCallResolvesItsOwnPromise() throws Exception {
        APPCommonMoudle module = module("APPCommonMoudle");
        RecordingPromise first = new RecordingPromise();
        // No last known GPS fix is set yet, so the lookup fails and the promise is rejected.
        module.getLocation(first);
        assertEquals(Arrays.asList("reject"), first.settled);

        Location fix = new Location(LocationManager.GPS_PROVIDER);
        fix.setLatitude(30.25);
        fix.setLongitude(120.17);
        shadowOf((LocationManager) activity.getSystemService(Context.LOCATION_SERVICE))
                .setLastKnownLocation(LocationManager.GPS_PROVIDER, fix);
        Address address = new Address(Locale.CHINA);
        address.setAdminArea("Zhejiang");
        address.setLocality("Hangzhou");
        address.setSubLocality("Xihu");
        address.setThoroughfare("Wensan Road");
        address.setAddressLine(0, "Wensan Road 90, Xihu, Hangzhou");
        // The location client exposes the Geocoder it queries; its shadow answers lookups with
        // this address.
        shadowOf(module.mLocationClient.geocoder).setFromLocation(Arrays.asList(address));
        RecordingPromise second = new RecordingPromise();
        module.getLocation(second);

        assertEquals(Arrays.asList("reject"), first.settled);
        Map<String, Object> resolved = (Map<String, Object>) second.settled.get(0);
        assertEquals(30.25, (double) resolved.get("latitude"), 0.0);
        assertEquals(120.17, (double) resolved.get("longitude"), 0.0);
        assertEquals("Zhejiang", resolved.get("province"));
        assertEquals("Hangzhou", resolved.get("city"));
        assertEquals("Xihu", resolved.get("area"));
        assertEquals("Wensan Road 90, Xihu, Hangzhou", resolved.get("address"));

        // Without an address line the parts are joined.
        address.setAddressLine(0, null);
        RecordingPromise third = new RecordingPromise();
        module.getLocation(third);
        // Zhejiang + Hangzhou + Xihu + Wensan Road, joined without separators, gives this string;
        // the test relies on the geocoder shadow still holding this same, now changed, Address
        // object.
        assertEquals("ZhejiangHangzhouXihuWensan Road", ((Map<String, Object>) third.settled.get(0)).get("address"));
    }

    @Test
    public void alipayAnswersTrueOnlyForStatus9000() throws Exception {
        APPCommonMoudle module = module("APPCommonMoudle");
        // poll waits up to five seconds in case the callback comes from another thread; a timeout
        // gives null, which fails the comparison.
        BlockingQueue<Object> answers = new ArrayBlockingQueue<>(2);

        module.alipay("order", args -> answers.add(args[0]));
        // With the reset answer 6001 the callback gets false; only 9000 is expected to give true.
        assertEquals(false, answers.poll(5, TimeUnit.SECONDS));

        PayTask.setAnswerForTest("9000");
        module.alipay("order", args -> answers.add(args[0]));
        assertEquals(true, answers.poll(5, TimeUnit.SECONDS));
    }

    @Test
    public void shareCallsBack200OrZeroWithNothingToShare() {
        ShareModule module = module("MobShareModule");
        List<Object> codes = new ArrayList<>();
        ReadableArray images = new JavaOnlyArray(Arrays.asList("https://example.com/a.png"));

        module.share(0, "title", "text", "https://example.com", images, args -> codes.add(args[0]));
        // Empty strings and no images leave nothing to share, which the share platform reports as
        // an error, and the callback then gets 0 instead of 200.
        module.share(0, "", "", "", new JavaOnlyArray(new ArrayList<>()), args -> codes.add(args[0]));

        assertEquals(Arrays.asList(200, 0), codes);
    }

    /**
     * Every payload is cast to a map; a non-map payload fails with ClassCastException.
     */
    private List<Map<String, Object>> payloads(String name) {
        return events(name).stream().map(e -> (Map<String, Object>) e.payload()).collect(Collectors.toList());
    }
}
