/*
 * Drives the three view managers as React Native would: create a view under a React tag, set
 * props, attach it to the activity's window, send commands, and read the events that reach
 * JavaScript. The map test feeds user lists and taps the recorded markers; the editor tests play,
 * save and stop a video; the recorder test applies camera props and records. Avatar results are
 * posted to the main looper, so the map test idles that looper before it looks at the markers.
 */
package com.syravel.dounengapp.rnModule;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;
import android.view.ViewGroup;

import com.amap.api.maps.AMap;
import com.amap.api.maps.model.Marker;
import com.facebook.react.bridge.JavaOnlyArray;
import com.facebook.react.bridge.JavaOnlyMap;
import com.facebook.react.bridge.JavaScriptSide;
import com.facebook.react.uimanager.ViewManager;
import com.qiniu.pili.droid.shortvideo.PLCameraSetting;
import com.qiniu.pili.droid.shortvideo.PLShortVideoEditor;
import com.qiniu.pili.droid.shortvideo.PLShortVideoRecorder;
import com.syravel.dounengapp.rnModule.gaode.AroundMapView;
import com.syravel.dounengapp.rnModule.qn.BREditVideo;
import com.syravel.dounengapp.rnModule.qn.BRShortVideo;
import com.syravel.dounengapp.utils.VideoConfig;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.Map;
import java.util.stream.Collectors;

@RunWith(RobolectricTestRunner.class)
public class NativeViewsTest extends ReactHost {

    @Test
    public void aroundMapShowsOneMarkerPerUserAndSendsTheTappedUsersId() throws Exception {
        ViewManager<AroundMapView> manager = manager("AroundMapViewComponent");
        AroundMapView view = attach(create(manager, 31));
        AMap map = view.mMapView.getMap();
        String avatar = avatarFile("avatar.png");

        manager.updateProperty(view, "aroundData", new JavaOnlyArray(Arrays.asList(
                user("30.1", "120.1", avatar, "Ann", 7), user("30.2", "120.2", avatar, "Bo", 8))));
        // idleUntil gives up silently after 200 rounds, so a marker that never appears fails at
        // the next assertion, not here.
        idleUntil(() -> map.markers.size() == 2);

        assertEquals(2, map.markers.size());
        // Markers are titled by their index in the list: Bo, the second user, is "1", and its
        // string coordinates become 30.2 and 120.2.
        Marker bo = markerTitled(map, "1");
        assertEquals(30.2, bo.options.position.latitude, 0.0);
        assertEquals(120.2, bo.options.position.longitude, 0.0);
        assertNotNull(bo.options.icon.bitmap);
        // A marker tap and an info window tap both send onUser with the memberId as a string: Bo
        // gives "8", then Ann "7", in tap order.
        map.markerClickListeners.get(0).onMarkerClick(bo);
        map.infoWindowClickListeners.get(0).onInfoWindowClick(markerTitled(map, "0"));
        assertEquals(Arrays.asList("8", "7"), events("onUser").stream()
                .map(e -> ((Map<?, ?>) e.payload()).get("id")).collect(Collectors.toList()));
        assertEquals(31, events("onUser").get(0).targetTag());

        // New data while the avatars of the data before it still load: only the new data's marker stays.
        manager.updateProperty(view, "aroundData", new JavaOnlyArray(Arrays.asList(
                user("30.1", "120.1", avatarFile("late.png"), "Ann", 7), user("30.2", "120.2", avatarFile("late2.png"), "Bo", 8))));
        // Sent before the late avatars have loaded; when those loads finish they must not add
        // markers for the replaced list.
        manager.updateProperty(view, "aroundData", new JavaOnlyArray(Arrays.asList(user("31.0", "121.0", avatar, "Cy", 9))));
        // Expected to run all 200 rounds; it stops early only if stale markers appear, which the
        // next line then catches.
        idleUntil(() -> map.markers.size() > 1);
        assertEquals(1, map.markers.size());
        assertEquals(31.0, markerTitled(map, "0").options.position.latitude, 0.0);
        // A null list clears the markers at once, with no looper idling.
        manager.updateProperty(view, "aroundData", null);
        assertTrue(map.markers.isEmpty());

        command(manager, view, "start");
        assertEquals("resumed", view.mMapView.lifecycle);
        command(manager, view, "stop");
        assertEquals("destroyed", view.mMapView.lifecycle);
    }

    @Test
    public void editorPlaysWithTheMusicSavesTheSourceAndStopsWhenDetached() throws Exception {
        ViewManager<BREditVideo> manager = manager("BREditVideoComponent");
        File source = new File(activity.getCacheDir(), "source.mp4");
        Files.write(source.toPath(), new byte[]{1, 2, 3, 4});
        BREditVideo view = create(manager, 41);
        manager.updateProperty(view, "viodeUrl", source.getPath());
        manager.updateProperty(view, "musicUrl", "/music/song.mp3");
        attach(view);
        // The editor field is private, so reflection reads it; after attach it holds the music as
        // its mix file and is playing.
        PLShortVideoEditor editor = ReflectionHelpers.getField(view, "mShortVideoEditor");
        assertEquals("/music/song.mp3", editor.audioMixFile);
        assertTrue(editor.playing);

        // The save must leave the source's four bytes at EDITED_FILE_PATH and send onFinishEdit
        // with that path to tag 41.
        command(manager, view, "compositeVideo");

        JavaScriptSide.Event finished = events("onFinishEdit").get(0);
        assertEquals(41, finished.targetTag());
        assertEquals(VideoConfig.EDITED_FILE_PATH, ((Map<?, ?>) finished.payload()).get("videoUrl"));
        assertArrayEquals(new byte[]{1, 2, 3, 4}, Files.readAllBytes(new File(VideoConfig.EDITED_FILE_PATH).toPath()));
        ((ViewGroup) view.getParent()).removeView(view);
        // Removing the view from its parent detaches it, which must stop playback.
        assertFalse(editor.playing);
        attach(view);
        // Read again after the new attach, so the check holds whether attach kept the editor or
        // made a new one.
        PLShortVideoEditor reattached = ReflectionHelpers.getField(view, "mShortVideoEditor");
        command(manager, view, "stopEdit");
        assertFalse(reattached.playing);
    }

    @Test
    public void editorSendsTheErrorWhenTheSaveFails() {
        ViewManager<BREditVideo> manager = manager("BREditVideoComponent");
        BREditVideo view = create(manager, 42);
        manager.updateProperty(view, "viodeUrl", new File(activity.getCacheDir(), "missing.mp4").getPath());
        attach(view);

        command(manager, view, "compositeVideo");

        Map<?, ?> finished = (Map<?, ?>) events("onFinishEdit").get(0).payload();
        // The failure reports the editor's ERROR_SOURCE code and leaves out videoUrl.
        assertEquals(PLShortVideoEditor.ERROR_SOURCE, finished.get("errorCode"));
        assertFalse(finished.containsKey("videoUrl"));
    }

    @Test
    public void recorderAppliesPropsOnAttachAndSendsTheRecordedFile() {
        ViewManager<BRShortVideo> manager = manager("BRShortVideoComponent");
        BRShortVideo view = create(manager, 51);
        PLShortVideoRecorder recorder = view.mShortVideoRecorder;
        manager.updateProperty(view, "isBackCamera", true);
        manager.updateProperty(view, "isBeaty", false);
        manager.updateProperty(view, "maxTime", 2.7);
        // Props set before attach are only stored: maxRecordDuration keeps 160 seconds until the
        // view is attached.
        assertEquals(160 * 1000, recorder.recordSetting.maxRecordDuration);

        attach(view);
        assertEquals(PLCameraSetting.CAMERA_FACING_ID.CAMERA_FACING_BACK, recorder.cameraId);
        assertEquals(0.0f, recorder.faceBeautySetting.beautyLevel, 0.0f);
        // maxTime counts seconds and is cut to whole ones: 2.7 gives 2000 ms, not 2700.
        assertEquals(2000, recorder.recordSetting.maxRecordDuration);
        manager.updateProperty(view, "maxTime", 5.0);
        // After attach a new maxTime applies at once: 5.0 gives 5000 ms.
        assertEquals(5000, recorder.recordSetting.maxRecordDuration);

        command(manager, view, "startRecord");
        command(manager, view, "stopRecord");
        command(manager, view, "startRecord");
        command(manager, view, "stopRecord");

        // Two start and stop cycles leave one section, so the second recording replaces the first,
        // yet each stop sends onFinishRecorder.
        assertEquals(1, recorder.sections.size());
        assertEquals(2, events("onFinishRecorder").size());
        assertEquals(VideoConfig.RECORD_FILE_PATH, ((Map<?, ?>) events("onFinishRecorder").get(1).payload()).get("videoUrl"));
        assertTrue(new File(VideoConfig.RECORD_FILE_PATH).isFile());
        command(manager, view, "destroy");
        assertFalse(recorder.resumed);
        assertTrue(recorder.destroyed);
    }

    @Test
    public void unknownCommandsAreIgnored() {
        ViewManager<BRShortVideo> manager = manager("BRShortVideoComponent");
        BRShortVideo view = attach(create(manager, 61));
        // 99 is not in the commands map, so receiveCommand must change nothing: no section, still
        // resumed, not destroyed.
        manager.receiveCommand(view, 99, null);
        PLShortVideoRecorder recorder = view.mShortVideoRecorder;
        assertTrue(recorder.sections.isEmpty() && recorder.resumed && !recorder.destroyed);
    }

    private static JavaOnlyMap user(String latitude, String longitude, String headImgUri, String nickName, int memberId) {
        JavaOnlyMap user = new JavaOnlyMap();
        user.putString("latitude", latitude);
        user.putString("longitude", longitude);
        user.putString("headImgUri", headImgUri);
        user.putString("nickName", nickName);
        user.putInt("memberId", memberId);
        return user;
    }

    private static Marker markerTitled(AMap map, String title) {
        // get throws NoSuchElementException when no marker has that title, so a missing marker
        // fails the test here.
        return map.markers.stream().filter(m -> title.equals(m.getTitle())).findFirst().get();
    }

    private String avatarFile(String name) throws Exception {
        File file = new File(activity.getCacheDir(), name);
        try (FileOutputStream out = new FileOutputStream(file)) {
            // A transparent 16x16 PNG; the quality 100 is ignored for PNG, which is lossless.
            Bitmap.createBitmap(16, 16, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return file.getPath();
    }
}
