/*
 * Records the SceneView's rendered frames to an MP4 file through a MediaRecorder that takes its
 * video from a surface. setSceneView and either setVideoQuality or the size and codec setters must
 * be called before the first toggle, because starting reads sceneView, videoSize and videoCodec. A
 * start builds a timestamped file path, configures and starts the recorder, then mirrors the scene
 * onto the encoder's input surface. A stop ends the mirroring, then stops and releases the
 * recorder. recordingVideoFlag decides which of the two onToggleRecord runs, and it is set only
 * after mirroring has begun.
 */
package giyo.in.ar.ar;

import android.app.Activity;
import android.content.res.Configuration;
import android.media.CamcorderProfile;
import android.media.MediaRecorder;
import android.os.Build;
import android.os.Environment;
import android.util.Log;
import android.util.Size;
import android.view.Surface;

import com.google.ar.sceneform.SceneView;

import giyo.in.ar.database.MySharedPref;
import giyo.in.ar.database.SharePrefConstant;
import giyo.in.ar.utils.Utils;

import java.io.File;
import java.io.IOException;

public class VideoRecorder {

    /**
     * Bits per second used until a quality profile or setBitRate replaces it: 10,000,000, which is
     * 10 Mbps.
     */
    private static final int DEFAULT_BITRATE = 10000000;
    private static final int DEFAULT_FRAMERATE = 30;
    /**
     * Order in which setVideoQuality tries profiles when the requested one is missing; the first
     * profile the device reports is used.
     */
    private static final int[] FALLBACK_QUALITY_LEVELS = {CamcorderProfile.QUALITY_HIGH, CamcorderProfile.QUALITY_2160P,
            CamcorderProfile.QUALITY_1080P, CamcorderProfile.QUALITY_720P, CamcorderProfile.QUALITY_480P};
    private final Activity activity;
    /**
     * True only between a successful start and the next stop.
     */
    private boolean recordingVideoFlag;
    /**
     * Created on start when absent, and set back to null after release on stop.
     */
    private MediaRecorder mediaRecorder;
    /**
     * Kept so that stop detaches the same surface the scene was mirrored into.
     */
    private Surface encoderSurface;
    private Size videoSize;
    private int videoCodec;
    private int bitRate = DEFAULT_BITRATE;
    private int frameRate = DEFAULT_FRAMERATE;
    private File videoDirectory;
    private String videoBaseName;
    private File videoPath;
    private SceneView sceneView;

    public VideoRecorder(Activity activity) {
        this.activity = activity;
    }


    /**
     * The folder is chosen only once, but each call makes a new name from "Video" plus the current
     * millis in hex plus ".mp4", so successive recordings do not overwrite each other. Missing
     * parent folders are created.
     */
    private void buildFilename() {
        if (videoDirectory == null) {

            // Android 12 (S) and newer use the app's own external Downloads folder; older versions
            // use the root of shared external storage.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                Log.e("YUGAR", "download Directory");
                videoDirectory = new File(activity.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS).getAbsolutePath() +
                        "/YugAR/Videos");
            } else {
                Log.e("YUGAR", "external Directory");
                videoDirectory = new File(Environment.getExternalStorageDirectory().getAbsolutePath() +
                        "/YugAR/Videos");
            }


        }

        if (videoBaseName == null || videoBaseName.isEmpty()) {
            videoBaseName = "Video";
        }
        videoPath = new File(videoDirectory, videoBaseName + Long.toHexString(System.currentTimeMillis()) + ".mp4");
        File path = videoPath.getParentFile();
        if (!path.exists()) {
            path.mkdirs();
        }
    }

    /**
     * MediaRecorder needs this order: sources, then output format, then encoders, size and output
     * file, then prepare and start. reset first returns a reused recorder to its initial state.
     */
    private void setUpMediaRecorder() throws IOException {
        mediaRecorder.reset();

        mediaRecorder.setVideoSource(MediaRecorder.VideoSource.SURFACE);

        // Audio is recorded unless the IS_MIC preference is false; a missing preference counts as
        // on. The same test returns below because the audio encoder may only be set after the
        // output format.
        if (MySharedPref.getBoolean(activity, SharePrefConstant.IS_MIC, true))
            mediaRecorder.setAudioSource(MediaRecorder.AudioSource.VOICE_RECOGNITION);
        mediaRecorder.setOutputFormat(MediaRecorder.OutputFormat.MPEG_4);
        if (MySharedPref.getBoolean(activity, SharePrefConstant.IS_MIC, true)) {
            mediaRecorder.setAudioEncoder(MediaRecorder.AudioEncoder.AAC);
            mediaRecorder.setAudioChannels(2);
            // Audio is stereo AAC at 128 kbps and 44.1 kHz.
            mediaRecorder.setAudioEncodingBitRate(128000);
            mediaRecorder.setAudioSamplingRate(44100);
        }
        mediaRecorder.setOutputFile(videoPath.getAbsolutePath());
        mediaRecorder.setVideoEncodingBitRate(bitRate);
        mediaRecorder.setVideoFrameRate(frameRate);
        mediaRecorder.setVideoSize(videoSize.getWidth(), videoSize.getHeight());
        mediaRecorder.setVideoEncoder(videoCodec);
        mediaRecorder.prepare();
        // A failed start is logged and passed on, so startRecordingVideo returns with the flag false.
        try {
            mediaRecorder.start();
        } catch (IllegalStateException e) {
            Utils.print("YUGAR", "Exception starting capture: " + e.getMessage());
            throw new IOException(e);
        }
    }

    /**
     * If building or starting the recorder throws, the method returns before mirroring and leaves
     * the flag false, so the next toggle tries to start again.
     */
    private void startRecordingVideo() {
        if (mediaRecorder == null) {
            mediaRecorder = new MediaRecorder();
        }
        try {
            buildFilename();
            setUpMediaRecorder();
        } catch (IOException e) {
            Utils.print("YUGAR", "Exception setting up recorder " + e);
            return;
        }

        // The encoder surface exists only after prepare, which setUpMediaRecorder has already
        // called.
        encoderSurface = mediaRecorder.getSurface();
        // The whole scene view is drawn into a rectangle of the video size with its corner at 0,0.
        sceneView.startMirroringToSurface(encoderSurface, 0, 0, videoSize.getWidth(), videoSize.getHeight());

        recordingVideoFlag = true;
    }

    /**
     * The recorder is released and dropped here, so the next start builds a new one. A recording
     * stopped before any data was written leaves no file at videoPath.
     */
    private void stopRecordingVideo() {
        recordingVideoFlag = false;

        if (encoderSurface != null) {
            sceneView.stopMirroringToSurface(encoderSurface);
            encoderSurface = null;
        }

        // Stop recording. stop() throws when no data was written yet (stopped right after the
        // start); that file holds no video and is deleted.
        try {
            mediaRecorder.stop();
        } catch (RuntimeException e) {
            Utils.print("YUGAR", "Exception stopping capture: " + e.getMessage());
            videoPath.delete();
        }
        // Releasing frees the encoder and the output file, and dropping the reference makes the
        // next start build a new recorder.
        mediaRecorder.reset();
        mediaRecorder.release();
        mediaRecorder = null;
    }

    public File getVideoPath() {

        return videoPath;
    }

    public boolean isRecording() {
        return recordingVideoFlag;
    }

    public boolean isRecordingStarted() {
        return this.recordingVideoFlag;
    }

    /**
     * Returns the state after the toggle, so false after a start attempt means the start failed.
     */
    public boolean onToggleRecord() {
        if (recordingVideoFlag) {
            stopRecordingVideo();
        } else {
            startRecordingVideo();
        }
        return recordingVideoFlag;
    }

    public void setBitRate(int bitRate) {
        this.bitRate = bitRate;
    }

    public void setFrameRate(int frameRate) {
        this.frameRate = frameRate;
    }

    public void setSceneView(SceneView sceneView) {
        this.sceneView = sceneView;
    }


    public void setVideoCodec(int codec) {
        videoCodec = codec;
    }


    /**
     * Falls back through FALLBACK_QUALITY_LEVELS when the requested quality is absent. Any
     * orientation other than landscape swaps the profile's dimensions, so a 1920x1080 profile
     * becomes 1080x1920 in portrait.
     */
    public void setVideoQuality(int quality, int orientation) {
        CamcorderProfile profile = null;
        if (CamcorderProfile.hasProfile(quality)) {
            profile = CamcorderProfile.get(quality);
        }
        // Select a quality  that is available on this device.
        if (profile == null) {
            for (int level : FALLBACK_QUALITY_LEVELS) {
                if (CamcorderProfile.hasProfile(level)) {
                    profile = CamcorderProfile.get(level);
                    break;
                }
            }
        }
        int width;
        int height;

        if (orientation == Configuration.ORIENTATION_LANDSCAPE) {
            width = profile.videoFrameWidth;
            height = profile.videoFrameHeight;
        } else {
            width = profile.videoFrameHeight;
            height = profile.videoFrameWidth;
        }
        // Overwrites size, codec, bit rate and frame rate with the profile's values, replacing any
        // earlier calls to those setters.
        setVideoSize(width, height);
        setVideoCodec(profile.videoCodec);
        setBitRate(profile.videoBitRate);
        setFrameRate(profile.videoFrameRate);
    }

    public void setVideoSize(int width, int height) {
        this.videoSize = new Size(width, height);
    }

}
