/*
 * Holds the ONVIF state for one configured camera and drives that camera through it: discovery,
 * PTZ movement, imaging settings and recording jobs. startDiscoveryCameraProcess must run first.
 * On a worker thread it measures the camera clock offset and reads capabilities. It then walks the
 * device's available services to fill per-stream maps of profiles, stream URIs, imaging settings,
 * imaging options and PTZ nodes, and to find or create a recording job token. Every later command
 * reads those maps, the OnvifDevice and the job token, builds a fresh binding for the service it
 * needs, and reports to a BlockSequencer.CompletionListener from its own background thread.
 * Observers are told each time a discovery run finishes.
 */
package com.welvimex.knx.gathome.model.cameras;

import android.util.Log;

import com.welvimex.knx.gathome.model.cameras.onvif.OnvifDevice;
import com.welvimex.knx.gathome.model.cameras.onvif.OnvifService;
import com.welvimex.knx.gathome.model.cameras.onvif.OnvifUtils;
import com.welvimex.knx.gathome.model.cameras.onvif.device_mgnt.OnvifDeviceBindingExt;
import com.welvimex.knx.gathome.model.cameras.onvif.device_mgnt.OnvifGetCapabilities;
import com.welvimex.knx.gathome.model.cameras.onvif.device_mgnt.OnvifSystemDateTime;
import com.welvimex.knx.gathome.model.cameras.onvif.imaging.OnvifEnums;
import com.welvimex.knx.gathome.model.cameras.onvif.imaging.OnvifImagingBindingExt;
import com.welvimex.knx.gathome.model.cameras.onvif.imaging.OnvifImagingOptions20;
import com.welvimex.knx.gathome.model.cameras.onvif.imaging.OnvifImagingSettings20;
import com.welvimex.knx.gathome.model.cameras.onvif.media.OnvifGetVideoSourcesResponse;
import com.welvimex.knx.gathome.model.cameras.onvif.media.OnvifImagingSettings;
import com.welvimex.knx.gathome.model.cameras.onvif.media.OnvifMediaBindingExt;
import com.welvimex.knx.gathome.model.cameras.onvif.media.OnvifMediaUri;
import com.welvimex.knx.gathome.model.cameras.onvif.media.OnvifProfile;
import com.welvimex.knx.gathome.model.cameras.onvif.media.OnvifStreamSetup;
import com.welvimex.knx.gathome.model.cameras.onvif.media.OnvifTransport;
import com.welvimex.knx.gathome.model.cameras.onvif.media.OnvifVideoSource;
import com.welvimex.knx.gathome.model.cameras.onvif.ptz.OnvifPTZBindingExt;
import com.welvimex.knx.gathome.model.cameras.onvif.ptz.OnvifPTZNode;
import com.welvimex.knx.gathome.model.cameras.onvif.ptz.OnvifPTZSpeed;
import com.welvimex.knx.gathome.model.cameras.onvif.ptz.OnvifPTZStatus;
import com.welvimex.knx.gathome.model.cameras.onvif.ptz.OnvifPTZVector;
import com.welvimex.knx.gathome.model.cameras.onvif.ptz.OnvifSpace1DDescription;
import com.welvimex.knx.gathome.model.cameras.onvif.ptz.OnvifSpace2DDescription;
import com.welvimex.knx.gathome.model.cameras.onvif.ptz.OnvifVector1D;
import com.welvimex.knx.gathome.model.cameras.onvif.ptz.OnvifVector2D;
import com.welvimex.knx.gathome.model.cameras.onvif.recording.OnvifCreateRecordingJobResponse;
import com.welvimex.knx.gathome.model.cameras.onvif.recording.OnvifGetRecordingJobsResponse;
import com.welvimex.knx.gathome.model.cameras.onvif.recording.OnvifGetRecordingJobsResponseItem;
import com.welvimex.knx.gathome.model.cameras.onvif.recording.OnvifGetRecordingsResponse;
import com.welvimex.knx.gathome.model.cameras.onvif.recording.OnvifGetRecordingsResponseItem;
import com.welvimex.knx.gathome.model.cameras.onvif.recording.OnvifRecordingBindingExt;
import com.welvimex.knx.gathome.model.cameras.onvif.recording.OnvifRecordingJobConfiguration;
import com.welvimex.knx.gathome.model.cameras.onvif.recording.OnvifRecordingJobSource;
import com.welvimex.knx.gathome.model.cameras.onvif.recording.OnvifSourceReference;
import com.welvimex.knx.gathome.util.BlockSequencer;
import com.welvimex.knx.gathome.util.MathUtils;
import com.welvimex.schemas.knxapp_v10.CameraStreamNames;
import com.welvimex.schemas.knxapp_v10.KnxInstallation;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.TimeZone;
import java.util.Timer;
import java.util.TimerTask;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Fields are written by worker threads that this class starts and read by callers through the
 * getters. A getter therefore shows the latest values stored by discovery or polling, not a
 * snapshot taken when the call began.
 */
public class CameraOperator {

    /**
     * Each of these five flags is copied into enableLogging on every binding of the matching
     * service before any request is sent. All five are false here.
     */
    private static final boolean DEVICE_MNGMNT_DEBUG = false;
    private static final boolean MEDIA_DEBUG = false;
    private static final boolean IMAGING_DEBUG = false;
    private static final boolean PTZ_DEBUG = false;
    private static final boolean RECORDING_CONTROL_DEBUG = false;
    /**
     * Passed as the timeout argument to every ONVIF binding constructor in this class, for device
     * management, media, imaging, PTZ and recording alike.
     */
    private static final int ONVIF_TIMEOUT = 15000;
    /**
     * Used both as the delay before the first check and as the period between checks in
     * startRecordingStatePolling. Timer works in milliseconds, so the first poll happens 5 seconds
     * after polling starts and then every 5 seconds.
     */
    private static final int RECORDING_STATE_POLLING_INTERVAL_IN_MILLIS = 5000;
    /**
     * Source type a recording job source must carry for discovery to compare its token with a
     * stream profile token. The same string is written into the job created for the default
     * stream. Comparisons against it ignore case.
     */
    private static final String SOURCE_TYPE_PROFILE_RELATED = "http://www.onvif.org/ver10/schema/Profile";

    /**
     * Log tag for every message in this class. It is package-private, so other classes in the
     * package can reuse it.
     */
    static final String TAG = CameraOperator.class.getSimpleName();

    /**
     * The installation entry this operator works on. Its stream list supplies the keys for the
     * per-stream maps, and its login and password feed the OnvifDevice built during discovery.
     */
    private KnxInstallation.Cameras.Camera camera = null;
    /**
     * Built anew on each ONVIF discovery run and null until the first one. Every command reads its
     * service URLs, credentials and time offset.
     */
    private OnvifDevice onvifDevice = null;
    /**
     * Filled by the MEDIA step of discovery. Keys are the Stream objects from camera.getStream(),
     * so lookups rely on Stream's equals and hashCode. A stream whose profile could not be fetched
     * has no entry here.
     */
    private Map<KnxInstallation.Cameras.Camera.Stream, OnvifProfile> onvifProfilesForStreams = new HashMap<>();
    /**
     * RTSP unicast URI per stream. An entry exists only when both the profile and its URI were
     * fetched during discovery.
     */
    private Map<KnxInstallation.Cameras.Camera.Stream, String> streamUrisForStreams = new HashMap<>();
    /**
     * Imaging settings taken from the video source whose token matches the stream profile's source
     * token. setImagingSettingsForStream changes them in memory, and saveImagingSettingsForStream
     * pushes them to the camera.
     */
    private Map<KnxInstallation.Cameras.Camera.Stream, OnvifImagingSettings> imagingSettingsForStreams = new HashMap<>();
    /**
     * Imaging options per stream, as returned by GetOptions for the profile's video source. Only
     * discovery writes entries; callers read them through imagingOptionsForStream.
     */
    private Map<KnxInstallation.Cameras.Camera.Stream, OnvifImagingOptions20> imagingOptionsForStreams = new HashMap<>();
    /**
     * PTZ node per stream. An entry exists only when the stream's profile has a PTZ configuration.
     * The movement methods read the node's supported spaces to pick URIs and ranges.
     */
    private Map<KnxInstallation.Cameras.Camera.Stream, OnvifPTZNode> ptzNodesForStreams = new HashMap<>();
    /**
     * Recording job token that discovery found or created. When it is non-null,
     * isRecordingSupported returns true and startStopRecording and checkRecordingState can act;
     * when it is null, both report a bare Error.
     */
    private String jobToken = null;
    /**
     * Last job mode read from the camera. It is true when the job's Mode equals "Active", ignoring
     * case. Discovery sets it, and so does each polling check.
     */
    private boolean isRecordingActive = false;
    /**
     * Null before the first discovery. It is SYNCING while an ONVIF discovery runs and COMPLETED
     * when any run ends, whatever the outcome.
     */
    private CameraSynchronizationStatus cameraSynchronizationStatus = null;
    /**
     * Null until a discovery run ends or fails its first request. It becomes UNREACHABLE only when
     * the camera's clock cannot be read.
     */
    private CameraReachability cameraReachability = null;
    /**
     * A copy-on-write list, so the worker thread can iterate it to notify observers while other
     * threads add or remove them, without a ConcurrentModificationException.
     */
    private List<CameraSynchronizationStatusChangeObserver> observers = new CopyOnWriteArrayList<>();
    /**
     * Non-null only while recording-state polling runs. stopRecordingStatePolling cancels it and
     * sets it back to null.
     */
    private Timer recordingStateTimer = null;

    /**
     * Only stores the camera. Nothing is fetched and no thread starts until
     * startDiscoveryCameraProcess is called.
     */
    public CameraOperator(KnxInstallation.Cameras.Camera camera){
        super();
        this.camera = camera;
    }

    public KnxInstallation.Cameras.Camera getCamera() {
        return camera;
    }

    public CameraReachability getCameraReachability() {
        return cameraReachability;
    }

    public CameraSynchronizationStatus getCameraSynchronizationStatus() {
        return cameraSynchronizationStatus;
    }

    /**
     * Returns the live list, so callers register and unregister observers by adding to or removing
     * from it directly.
     */
    public List<CameraSynchronizationStatusChangeObserver> getObservers() {
        return observers;
    }

    /**
     * Null before the first ONVIF discovery run, and also for cameras that are not ONVIF.
     */
    public OnvifDevice getOnvifDevice() {
        return onvifDevice;
    }

    /**
     * True only when the stream list holds both a lowRes stream and a highRes stream. Each check
     * is a separate scan of the list.
     */
    public boolean hasCameraDifferentStreamSupport(){
        return hasCameraStreamOfType(CameraStreamNames.lowRes)&&hasCameraStreamOfType(CameraStreamNames.highRes);
    }

    /**
     * Linear scan of the configured streams that compares enum values by identity. A null camera
     * or a null stream list gives false, and the first match returns at once.
     */
    public boolean hasCameraStreamOfType(CameraStreamNames cameraStreamName){
        if(camera==null||camera.getStream()==null){
            return false;
        }
        for(KnxInstallation.Cameras.Camera.Stream stream:camera.getStream()){
            if(stream.getName()==cameraStreamName){
                return true;
            }
        }

        return false;
    }

    /**
     * Null when discovery stored no options for this stream, or after resetImagingOptionsForStream
     * removed them.
     */
    public OnvifImagingOptions20 imagingOptionsForStream(KnxInstallation.Cameras.Camera.Stream stream){
        return imagingOptionsForStreams!=null?imagingOptionsForStreams.get(stream):null;
    }

    /**
     * Returns the settings as last stored, including in-memory edits made through
     * setImagingSettingsForStream that have not been saved to the camera yet.
     */
    public OnvifImagingSettings imagingSettingsForStream(KnxInstallation.Cameras.Camera.Stream stream){
        return imagingSettingsForStreams!=null?imagingSettingsForStreams.get(stream):null;
    }

    /**
     * Reflects the last mode read from the camera, not a command just sent. startStopRecording
     * leaves it unchanged until a later check or discovery reads the mode back.
     */
    public boolean isRecordingActive() {
        return isRecordingActive;
    }

    /**
     * True once discovery has matched or created a recording job. A new discovery run clears the
     * token first, so this reads false while that run is in progress.
     */
    public boolean isRecordingSupported(){
        return jobToken!=null;
    }

    /**
     * Discovery's MEDIA step fills this. Every command that talks to a stream needs a non-null
     * result here and otherwise fails or does nothing.
     */
    public OnvifProfile profileForStream(KnxInstallation.Cameras.Camera.Stream stream){
        return onvifProfilesForStreams!=null?onvifProfilesForStreams.get(stream):null;
    }

    /**
     * Sends the stream's PTZ node to its home position on a new thread. The listener receives null
     * on success, or a bare Error when the stream lacks a PTZ node or profile or the request
     * throws. The listener runs on that worker thread, so a caller that touches Android views must
     * post back to the main thread.
     */
    public void ptzGotoHomeForStream(final KnxInstallation.Cameras.Camera.Stream stream,final BlockSequencer.CompletionListener completionListener){
        new Thread(() -> {
            Error exception = null;

            // Both lookups read maps that discovery filled, so calling this before discovery has
            // stored a node and a profile for the stream ends in the error branch.
            OnvifPTZNode ptzNode = ptzNodeForStream(stream);
            OnvifProfile onvifProfile = profileForStream(stream);

            if(ptzNode!=null&&onvifProfile!=null){
                OnvifPTZBindingExt ptzBinding = new OnvifPTZBindingExt(new com.welvimex.knx.gathome.model.cameras.onvif.ptz.OnvifIServiceEvents() {
                    @Override
                    public void Completed(com.welvimex.knx.gathome.model.cameras.onvif.ptz.OnvifOperationResult result) {
                        Log.d(TAG, "Onvif ptz request completed with result: " + result);
                    }

                    @Override
                    public void Starting() {
                        Log.d(TAG, "Starting onvif ptz request");
                    }
                }, OnvifUtils.urlForOnvifDeviceAndService(onvifDevice, OnvifService.PTZ),ONVIF_TIMEOUT);
                ptzBinding.enableLogging = PTZ_DEBUG;
                try {
                    // The second argument is passed as null. As in every request in this class,
                    // the credentials and the measured clock offset go along with it.
                    ptzBinding.GotoHomePosition(onvifProfile.token,null,onvifDevice.getUsername(),onvifDevice.getPassword(),onvifDevice.getTimeOffset());
                }catch (Exception e){
                    exception = new Error();
                    Log.w(TAG,"Errore durante il ritorno a home position PTZ",e);
                }
            }else{
                exception = new Error();
                Log.w(TAG,"Nessun ptz node o profilo relativo allo stream passato");
            }

            // Called exactly once per invocation, whichever branch ran, with null meaning success.
            if(completionListener!=null){
                completionListener.complete(exception);
            }
        }).start();
    }

    /**
     * Present only for streams whose profile carried a PTZ configuration during discovery.
     */
    public OnvifPTZNode ptzNodeForStream(KnxInstallation.Cameras.Camera.Stream stream){
        return ptzNodesForStreams!=null?ptzNodesForStreams.get(stream):null;
    }

    /**
     * Drops the cached options, so imagingOptionsForStream returns null until a later discovery
     * stores them again. A stream without an entry is ignored.
     */
    public void resetImagingOptionsForStream(KnxInstallation.Cameras.Camera.Stream stream){
        if(imagingOptionsForStreams!=null&&imagingOptionsForStreams.containsKey(stream)){
            imagingOptionsForStreams.remove(stream);
        }
    }

    /**
     * Drops the cached settings, including unsaved edits. saveImagingSettingsForStream then fails
     * for this stream until discovery stores settings again.
     */
    public void resetImagingSettingsForStream(KnxInstallation.Cameras.Camera.Stream stream){
        if(imagingSettingsForStreams!=null&&imagingSettingsForStreams.containsKey(stream)){
            imagingSettingsForStreams.remove(stream);
        }
    }

    /**
     * Removing the profile also blocks every PTZ, imaging and stream command for this stream,
     * because each checks profileForStream first. The other maps keep their entries.
     */
    public void resetProfileForStream(KnxInstallation.Cameras.Camera.Stream stream){
        if(onvifProfilesForStreams!=null&&onvifProfilesForStreams.containsKey(stream)){
            onvifProfilesForStreams.remove(stream);
        }
    }

    /**
     * Without a node, ptzGotoHomeForStream, sendMovementToStream and startMoveForStream report an
     * error for this stream. stopMovementOrZoomForStream still works, because it needs only the
     * profile.
     */
    public void resetPtzNodeForStream(KnxInstallation.Cameras.Camera.Stream stream){
        if(ptzNodesForStreams!=null&&ptzNodesForStreams.containsKey(stream)){
            ptzNodesForStreams.remove(stream);
        }
    }

    /**
     * After this, streamUriForStream returns null for the stream until the next discovery run
     * fetches the URI again.
     */
    public void resetStreamUriForStream(KnxInstallation.Cameras.Camera.Stream stream){
        if(streamUrisForStreams!=null&&streamUrisForStreams.containsKey(stream)){
            streamUrisForStreams.remove(stream);
        }
    }

    /**
     * Pushes a stream's in-memory imaging settings to the camera on a new thread. It needs both
     * cached settings and a profile. The listener gets a bare Error if either is missing or the
     * request throws, and null otherwise.
     */
    public void saveImagingSettingsForStream(KnxInstallation.Cameras.Camera.Stream stream,BlockSequencer.CompletionListener completionListener){
        new Thread(() -> {
            Error exception = null;

            OnvifImagingSettings imagingSettings = imagingSettingsForStream(stream);
            OnvifProfile onvifProfile = profileForStream(stream);

            if(imagingSettings!=null&&onvifProfile!=null){
                OnvifImagingBindingExt imagingBinding=new OnvifImagingBindingExt(new com.welvimex.knx.gathome.model.cameras.onvif.imaging.OnvifIServiceEvents() {
                    @Override
                    public void Completed(com.welvimex.knx.gathome.model.cameras.onvif.imaging.OnvifOperationResult result) {
                        Log.d(TAG, "Onvif imaging request completed with result: " + result);
                    }

                    @Override
                    public void Starting() {
                        Log.d(TAG, "Starting onvif imaging request");
                    }
                }, OnvifUtils.urlForOnvifDeviceAndService(onvifDevice, OnvifService.IMAGING),ONVIF_TIMEOUT);
                imagingBinding.enableLogging = IMAGING_DEBUG;
                // The media-service settings type and the imaging-service type are separate
                // classes, so brightness, saturation and contrast are copied field by field into a
                // new object.
                OnvifImagingSettings20 imagingSettings20 = new OnvifImagingSettings20();
                imagingSettings20.Brightness = imagingSettings.Brightness;
                imagingSettings20.ColorSaturation = imagingSettings.ColorSaturation;
                imagingSettings20.Contrast = imagingSettings.Contrast;
                // The two IR cut filter enums live in different packages, so each value is mapped
                // by name. A null filter leaves the new object's field at its default.
                if(imagingSettings.IrCutFilter!=null){
                    switch (imagingSettings.IrCutFilter){
                        case OFF:
                            imagingSettings20.IrCutFilter = OnvifEnums.IrCutFilterMode.OFF;
                            break;
                        case ON:
                            imagingSettings20.IrCutFilter = OnvifEnums.IrCutFilterMode.ON;
                            break;
                        case AUTO:
                            imagingSettings20.IrCutFilter = OnvifEnums.IrCutFilterMode.AUTO;
                            break;
                    }
                }

                try {
                    // Targets the video source named in the stream profile rather than the profile
                    // token. The third argument is passed as true.
                    imagingBinding.SetImagingSettings(onvifProfile.VideoSourceConfiguration.SourceToken,imagingSettings20,true,onvifDevice.getUsername(),onvifDevice.getPassword(),onvifDevice.getTimeOffset());
                }catch (Exception e){
                    Log.w(TAG,"Errore durante il salvataggio dei settings dell'immagine",e);

                    exception = new Error();
                }
            }else{
                exception = new Error();

                Log.w(TAG,"Nessun settings o profilo relativo allo stream passato");
            }

            if(completionListener!=null){
                completionListener.complete(exception);
            }
        }).start();
    }

    /**
     * Steps the camera by one increment in a direction, a zoom direction or both, on a new thread.
     * It prefers relative spaces and falls back to absolute ones. In absolute mode the current
     * position is fetched first and the step is added to it. The listener gets null on success, or
     * a bare Error on any missing data or failed request.
     */
    public void sendMovementToStream(final KnxInstallation.Cameras.Camera.Stream stream,final CameraMovementDirection movementDirection, final CameraZoomDirection zoomDirection, final BlockSequencer.CompletionListener completionListener){
        new Thread(() -> {
            Error exception = null;

            // Both lookups come from discovery. A stream with a profile but no PTZ configuration
            // has no node and fails in the last else branch.
            OnvifProfile onvifProfile = profileForStream(stream);
            OnvifPTZNode ptzNode = ptzNodeForStream(stream);
            if(onvifProfile!=null&&ptzNode!=null){
                // Preconditions: the node lists its supported spaces, at least one direction is
                // given, a pan-tilt request has a non-empty relative or absolute pan-tilt space,
                // and a zoom request has a non-empty relative or absolute zoom space. For example,
                // a zoom-only request on a node that lists only pan-tilt spaces fails here without
                // contacting the camera.
                if(ptzNode.SupportedPTZSpaces!=null&&(movementDirection!=null||zoomDirection != null)&&(movementDirection==null||((ptzNode.SupportedPTZSpaces.AbsolutePanTiltPositionSpace !=null&&ptzNode.SupportedPTZSpaces.AbsolutePanTiltPositionSpace.size()>0)||(ptzNode.SupportedPTZSpaces.RelativePanTiltTranslationSpace !=null&&ptzNode.SupportedPTZSpaces.RelativePanTiltTranslationSpace.size()>0)))&&(zoomDirection == null||((ptzNode.SupportedPTZSpaces.AbsoluteZoomPositionSpace !=null&&ptzNode.SupportedPTZSpaces.AbsoluteZoomPositionSpace.size()>0)||(ptzNode.SupportedPTZSpaces.RelativeZoomTranslationSpace !=null&&ptzNode.SupportedPTZSpaces.RelativeZoomTranslationSpace.size()>0)))){
                    OnvifPTZBindingExt ptzBinding = new OnvifPTZBindingExt(new com.welvimex.knx.gathome.model.cameras.onvif.ptz.OnvifIServiceEvents() {
                        @Override
                        public void Completed(com.welvimex.knx.gathome.model.cameras.onvif.ptz.OnvifOperationResult result) {
                            Log.d(TAG, "Onvif ptz request completed with result: " + result);
                        }

                        @Override
                        public void Starting() {
                            Log.d(TAG, "Starting onvif ptz request");
                        }
                    }, OnvifUtils.urlForOnvifDeviceAndService(onvifDevice, OnvifService.PTZ),ONVIF_TIMEOUT);
                    ptzBinding.enableLogging = PTZ_DEBUG;
                    // Relative movement is used unless only an absolute space is available
                    boolean useRelativeMovement = true;
                    // Only the first listed space of the chosen kind is used, for both its URI and
                    // its ranges.
                    OnvifSpace2DDescription xyspaceDescription = null;
                    if(ptzNode.SupportedPTZSpaces.RelativePanTiltTranslationSpace !=null&&ptzNode.SupportedPTZSpaces.RelativePanTiltTranslationSpace.size()>0){
                        xyspaceDescription = ptzNode.SupportedPTZSpaces.RelativePanTiltTranslationSpace.get(0);
                    }else if(ptzNode.SupportedPTZSpaces.AbsolutePanTiltPositionSpace !=null&&ptzNode.SupportedPTZSpaces.AbsolutePanTiltPositionSpace.size()>0){
                        xyspaceDescription = ptzNode.SupportedPTZSpaces.AbsolutePanTiltPositionSpace.get(0);
                        useRelativeMovement = false;
                    }

                    // Setup ranges for Pan and Tilt
                    double fMinX = 0;
                    double fMinY = 0;
                    double fMaxX = 1.f;
                    double fMaxY = 1.f;

                    // The precondition guarantees a pan-tilt space whenever a movement was
                    // requested, so the 0 to 1 defaults above apply only when no movement was
                    // asked for. For example, a space with XRange -1 to 1 and YRange -1 to 1
                    // replaces them.
                    if (xyspaceDescription != null) {
                        fMinX = xyspaceDescription.XRange.Min;
                        fMaxX = xyspaceDescription.XRange.Max;

                        fMinY = xyspaceDescription.YRange.Min;
                        fMaxY = xyspaceDescription.YRange.Max;
                    }

                    // Compute steps for Pan and Tilt based on movement delta
                    final float fYmovDelta = (float) MathUtils.lerp(0.1, (fMinY + fMaxY) / 2, fMaxY);
                    final float fXmovDelta = (float) MathUtils.lerp(0.1, (fMinX + fMaxX) / 2, fMaxX);

                    boolean useRelativeZoom = true;
                    OnvifSpace1DDescription zoomSpaceDescription = null;

                    // Same rule as for pan-tilt: relative zoom is taken first, and the absolute
                    // zoom space only when no relative one is listed.
                    if(ptzNode.SupportedPTZSpaces.RelativeZoomTranslationSpace != null&&ptzNode.SupportedPTZSpaces.RelativeZoomTranslationSpace.size()>0){
                        zoomSpaceDescription = ptzNode.SupportedPTZSpaces.RelativeZoomTranslationSpace.get(0);
                    }else if(ptzNode.SupportedPTZSpaces.AbsoluteZoomPositionSpace != null&&ptzNode.SupportedPTZSpaces.AbsoluteZoomPositionSpace.size()>0){
                        zoomSpaceDescription = ptzNode.SupportedPTZSpaces.AbsoluteZoomPositionSpace.get(0);
                        useRelativeZoom = false;
                    }

                    double fZoomMin = 0;
                    double fZoomMax = 1.f;

                    if (zoomSpaceDescription != null) {
                        fZoomMin = zoomSpaceDescription.XRange.Min;
                        fZoomMax = zoomSpaceDescription.XRange.Max;
                    }

                    // Unlike the pan and tilt steps, the zoom step passes the range's own minimum
                    // and maximum to MathUtils.lerp, not its midpoint.
                    final float fZoomDelta = (float) MathUtils.lerp(0.1, fZoomMin, fZoomMax);

                    // One vector carries both axes, so a call with a direction and a zoom
                    // direction sends a single request.
                    OnvifPTZVector ptzVector = new OnvifPTZVector();

                    // Only the axis of the chosen direction gets a non-zero delta. For example,
                    // LEFT gives x = -fXmovDelta and y = 0, and UP gives x = 0 and y = fYmovDelta.
                    if(movementDirection!=null&&useRelativeMovement){
                        ptzVector.PanTilt = new OnvifVector2D();
                        // xyspaceDescription is non-null here, since a requested movement passed
                        // the precondition only with some pan-tilt space present.
                        ptzVector.PanTilt.space = xyspaceDescription.URI;
                        double panDelta = 0;
                        double tiltDelta = 0;
                        switch (movementDirection){
                            case UP:
                                tiltDelta = fYmovDelta;
                                break;
                            case DOWN:
                                tiltDelta = -fYmovDelta;
                                break;
                            case RIGHT:
                                panDelta = fXmovDelta;
                                break;
                            case LEFT:
                                panDelta = -fXmovDelta;
                                break;
                        }
                        ptzVector.PanTilt.x = (float) panDelta;
                        ptzVector.PanTilt.y = (float) tiltDelta;
                    }
                    if(zoomDirection != null&&useRelativeZoom){
                        ptzVector.Zoom = new OnvifVector1D();
                        double zoomDelta = 0;
                        // PLUS gives a positive zoom delta and MINUS a negative one, each
                        // fZoomDelta in size.
                        switch (zoomDirection){
                            case PLUS:
                                zoomDelta = fZoomDelta;
                                break;
                            case MINUS:
                                zoomDelta = -fZoomDelta;
                                break;
                        }
                        ptzVector.Zoom.x = (float) zoomDelta;
                    }

                    // A relative move is sent when any requested axis has a relative space.
                    // Otherwise the absolute path below runs, which needs a status request first.
                    if((movementDirection!=null&&useRelativeMovement)||(zoomDirection != null&&useRelativeZoom)){
                        try {
                            ptzBinding.RelativeMove(onvifProfile.token,ptzVector,null,onvifDevice.getUsername(),onvifDevice.getPassword(),onvifDevice.getTimeOffset());
                        }catch (Exception e){
                            Log.w(TAG,"Errore durante l'invio del comando di movimento relativo",e);

                            exception = new Error();
                        }
                    }else{
                        try {
                            // Absolute mode needs the current position, because the new target is
                            // that position plus or minus one step on each requested axis.
                            OnvifPTZStatus ptzStatus = ptzBinding.GetStatus(onvifProfile.token,onvifDevice.getUsername(),onvifDevice.getPassword(),onvifDevice.getTimeOffset());
                            if(ptzStatus!=null&&ptzStatus.Position!=null){
                                // A new vector is built so that an axis not requested stays unset
                                // instead of being sent as zero.
                                OnvifPTZVector ptzVectorToSend = new OnvifPTZVector();

                                if(movementDirection!=null){
                                    // A position without a PanTilt part counts as 0 on both axes.
                                    // For example, a missing pan-tilt with UP and step s gives the
                                    // target pan 0, tilt s.
                                    float panLocation = ptzStatus.Position.PanTilt !=null? ptzStatus.Position.PanTilt.x :0;
                                    float tiltLocation = ptzStatus.Position.PanTilt !=null? ptzStatus.Position.PanTilt.y :0;

                                    // In absolute mode UP adds to tilt and DOWN subtracts from it,
                                    // the same sign as the relative branch above.
                                    switch (movementDirection){
                                        case UP:
                                            tiltLocation+=fYmovDelta;
                                            break;
                                        case RIGHT:
                                            panLocation+=fXmovDelta;
                                            break;
                                        case DOWN:
                                            tiltLocation-=fYmovDelta;
                                            break;
                                        case LEFT:
                                            panLocation-=fXmovDelta;
                                            break;
                                    }

                                    // The absolute pan-tilt space chosen above supplies the URI,
                                    // matching the space whose range produced the step.
                                    ptzVectorToSend.PanTilt = new OnvifVector2D();
                                    ptzVectorToSend.PanTilt.space = xyspaceDescription.URI;
                                    ptzVectorToSend.PanTilt.x = panLocation;
                                    ptzVectorToSend.PanTilt.y = tiltLocation;
                                }

                                if(zoomDirection != null){
                                    // A missing zoom position counts as 0, so PLUS with step z
                                    // targets z.
                                    float zoomLocation = ptzStatus.Position.Zoom !=null? ptzStatus.Position.Zoom.x :0;
                                    switch (zoomDirection){
                                        case PLUS:
                                            zoomLocation+=fZoomDelta;
                                            break;
                                        case MINUS:
                                            zoomLocation-=fZoomDelta;
                                            break;
                                    }
                                    ptzVectorToSend.Zoom = new OnvifVector1D();
                                    // zoomSpaceDescription is the absolute zoom space here, chosen
                                    // above because no relative zoom space exists.
                                    ptzVectorToSend.Zoom.space = zoomSpaceDescription.URI;
                                    ptzVectorToSend.Zoom.x = zoomLocation;
                                }

                                try {
                                    ptzBinding.AbsoluteMove(onvifProfile.token,ptzVectorToSend,null,onvifDevice.getUsername(),onvifDevice.getPassword(),onvifDevice.getTimeOffset());
                                }catch (Exception e){
                                    Log.w(TAG,"Errore durante l'invio del comando di posizione assoluta",e);

                                    exception = new Error();
                                }
                            }else {
                                // A status without a Position leaves nothing to add the step to,
                                // so the listener gets an error and nothing moves.
                                exception = new Error();
                            }
                        }catch (Exception e){
                            // Covers a failed GetStatus. A failed AbsoluteMove is caught by the
                            // inner handler above instead.
                            exception = new Error();

                            Log.w(TAG,"Errore durante il recupero dello stato PTZ",e);
                        }
                    }
                }else {
                    exception = new Error();

                    Log.w(TAG,"Nessuno spazio assoluto o relativo presente per il ptz node");
                }
            }else{
                exception = new Error();

                Log.w(TAG,"Nessun profilo o nessun ptznode relativo allo stream passato");
            }

            if(completionListener!=null){
                completionListener.complete(exception);
            }
        }).start();
    }

    /**
     * Replaces the camera without clearing the per-stream maps or the job token. A new discovery
     * run is what refills them for the new streams.
     */
    public void setCamera(KnxInstallation.Cameras.Camera camera) {
        this.camera = camera;
    }

    /**
     * Replaces any cached settings for the stream in memory only. Nothing reaches the camera until
     * saveImagingSettingsForStream is called.
     */
    public void setImagingSettingsForStream(KnxInstallation.Cameras.Camera.Stream stream,OnvifImagingSettings imagingSettings){
        if(imagingSettingsForStreams!=null){
            imagingSettingsForStreams.remove(stream);
            imagingSettingsForStreams.put(stream,imagingSettings);
        }
    }

    /**
     * Runs discovery on a new thread. The steps are: read the camera clock, store the offset,
     * fetch capabilities, build shared media, imaging and PTZ bindings, then process each
     * available service in order. Each exit path below sets the status to COMPLETED and notifies
     * every observer.
     */
    public void startDiscoveryCameraProcess(){
        new Thread(() -> {
            // Cleared before anything else, so a run that finds no job leaves recording
            // unsupported instead of keeping the token from an earlier run.
            jobToken = null;
            isRecordingActive = false;
            // A null camera or one that is not ONVIF skips all requests and lands in the last
            // branch.
            if (camera != null && CameraUtils.isOnvif(camera)) {
                // SYNCING is set only on this path, so cameras that are not ONVIF go straight to
                // COMPLETED.
                cameraSynchronizationStatus = CameraSynchronizationStatus.SYNCING;
                // The URL is taken for the current connection profile, so each run addresses the
                // camera the way the present connection requires.
                onvifDevice = new OnvifDevice(CameraUtils.onvifUrlForCameraForCurrentConnectionProfile(camera), camera.getLogin(), camera.getPassword());
                final OnvifDeviceBindingExt deviceBinding = new OnvifDeviceBindingExt(new com.welvimex.knx.gathome.model.cameras.onvif.device_mgnt.OnvifIServiceEvents() {
                    @Override
                    public void Completed(com.welvimex.knx.gathome.model.cameras.onvif.device_mgnt.OnvifOperationResult result) {
                        Log.d(TAG, "Onvif device request completed with result: " + result);
                    }

                    @Override
                    public void Starting() {
                        Log.d(TAG, "Starting onvif device request");
                    }
                }, OnvifUtils.urlForOnvifDeviceAndService(onvifDevice, OnvifService.DEVICE_MANAGEMENT),ONVIF_TIMEOUT);
                deviceBinding.enableLogging = DEVICE_MNGMNT_DEBUG;
                try {
                    // The clock is read first because the offset computed from it is sent with
                    // each later request, and this call alone takes no credentials or offset. A
                    // failure here marks the camera unreachable.
                    OnvifSystemDateTime systemDateTime = deviceBinding.GetSystemDateAndTime();
                    // A successful clock read is the only thing that sets REACHABLE for an ONVIF
                    // camera. Later failures do not change it.
                    cameraReachability = CameraReachability.REACHABLE;
                    Calendar calendar = GregorianCalendar.getInstance();
                    // Calendar months are zero-based, so the camera's month is reduced by one. For
                    // example, month 3 becomes Calendar.MARCH.
                    calendar.set(
                            systemDateTime.UTCDateTime.Date.Year,
                            systemDateTime.UTCDateTime.Date.Month - 1,
                            systemDateTime.UTCDateTime.Date.Day,
                            systemDateTime.UTCDateTime.Time.Hour,
                            systemDateTime.UTCDateTime.Time.Minute,
                            systemDateTime.UTCDateTime.Time.Second
                    );
                    // The zone is set to UTC before any time is read from the calendar, so the
                    // camera's UTC fields are turned into milliseconds as UTC.
                    calendar.setTimeZone(TimeZone.getTimeZone("UTC"));
                    Log.d(TAG,"Calendar: "+calendar);
                    Log.d(TAG,"date of camera system: "+calendar.getTime());
                    Calendar nowCalendar = GregorianCalendar.getInstance();
                    nowCalendar.setTimeZone(TimeZone.getTimeZone("UTC"));
                    Log.d(TAG,"camera calendar time millis: "+calendar.getTimeInMillis());
                    Log.d(TAG,"nowcalendar time millis: "+nowCalendar.getTimeInMillis());
                    Log.d(TAG,"nowcalendar time millis: "+new Date().getTime());
                    Log.d(TAG,"nowcalendar date: "+nowCalendar.getTime());
                    // The offset is the local clock minus the camera clock, in milliseconds. For
                    // example, a camera at 12:00:00 UTC read when this device shows 12:00:05 UTC
                    // gives +5000.
                    onvifDevice.setTimeOffset( nowCalendar.getTimeInMillis() - calendar.getTimeInMillis());
                    Log.d(TAG,"time offset: "+onvifDevice.getTimeOffset());
                    try{
                        // Capabilities are stored on the device before any service binding is
                        // built from it, and getAvailableServices is read from the same device
                        // afterwards. Any exception from here on ends the run as COMPLETED and
                        // leaves reachability REACHABLE.
                        onvifDevice.setOnvifCapabilities(deviceBinding.GetCapabilities(new OnvifGetCapabilities(),onvifDevice.getUsername(),onvifDevice.getPassword(),onvifDevice.getTimeOffset()));

                        // The media, imaging and PTZ bindings are built once and shared by every
                        // service step and stream below. Their event callbacks do nothing.
                        final OnvifMediaBindingExt mediaBinding = new OnvifMediaBindingExt(new com.welvimex.knx.gathome.model.cameras.onvif.media.OnvifIServiceEvents() {
                            @Override
                            public void Completed(com.welvimex.knx.gathome.model.cameras.onvif.media.OnvifOperationResult result) {

                            }

                            @Override
                            public void Starting() {

                            }
                        }, OnvifUtils.urlForOnvifDeviceAndService(onvifDevice, OnvifService.MEDIA),ONVIF_TIMEOUT);
                        mediaBinding.enableLogging = MEDIA_DEBUG;

                        final OnvifImagingBindingExt imagingBinding = new OnvifImagingBindingExt(new com.welvimex.knx.gathome.model.cameras.onvif.imaging.OnvifIServiceEvents() {
                            @Override
                            public void Completed(com.welvimex.knx.gathome.model.cameras.onvif.imaging.OnvifOperationResult result) {

                            }

                            @Override
                            public void Starting() {

                            }
                        }, OnvifUtils.urlForOnvifDeviceAndService(onvifDevice, OnvifService.IMAGING),ONVIF_TIMEOUT);
                        imagingBinding.enableLogging = IMAGING_DEBUG;

                        final OnvifPTZBindingExt ptzBinding = new OnvifPTZBindingExt(new com.welvimex.knx.gathome.model.cameras.onvif.ptz.OnvifIServiceEvents() {
                            @Override
                            public void Completed(com.welvimex.knx.gathome.model.cameras.onvif.ptz.OnvifOperationResult result) {

                            }

                            @Override
                            public void Starting() {

                            }
                        }, OnvifUtils.urlForOnvifDeviceAndService(onvifDevice, OnvifService.PTZ),ONVIF_TIMEOUT);
                        ptzBinding.enableLogging = PTZ_DEBUG;

                        // Services are handled one after another, in the list's order. IMAGING,
                        // PTZ and RECORDING read the profiles that the MEDIA step stores, so a
                        // service listed before MEDIA finds no profiles and skips its streams.
                        List<OnvifService> onvifServices = onvifDevice.getAvailableServices();
                        if( onvifServices != null ){
                            // Each block ends with one call to control.nextBlock, made either
                            // directly or from a nested sequence's completion listener. The cases
                            // that start a nested sequence return, so the call at the end of the
                            // block is not made a second time.
                            BlockSequencer.runForward((item, index, control) -> {
                                final OnvifService onvifService = (OnvifService) item;

                                Log.d(TAG,"PERFORM OPERATION FOR SERVICE: "+onvifService+" for device: "+onvifDevice.getHost());
                                switch (onvifService){
                                    case MEDIA:
                                        // For each stream, the profile is fetched by its
                                        // configured profile token, then an RTSP unicast stream
                                        // URI is requested for that profile. A null stream entry
                                        // passes with no error.
                                        if(camera.getStream()!=null){
                                            BlockSequencer.runForward((item1, index1, control1) -> {
                                                KnxInstallation.Cameras.Camera.Stream stream = (KnxInstallation.Cameras.Camera.Stream) item1;
                                                Error exception1 = null;

                                                if(stream!=null){
                                                    try {
                                                        OnvifProfile profile = mediaBinding.GetProfile(stream.getProfileToken(),onvifDevice.getUsername(),onvifDevice.getPassword(),onvifDevice.getTimeOffset());
                                                        if(profile!=null){
                                                            // The profile is stored before the URI request, so a
                                                            // stream whose URI fetch fails still has a profile
                                                            // and stays usable for PTZ, imaging and recording.
                                                            onvifProfilesForStreams.put(stream,profile);

                                                            try{
                                                                OnvifStreamSetup streamSetup = new OnvifStreamSetup();
                                                                streamSetup.Stream = com.welvimex.knx.gathome.model.cameras.onvif.media.OnvifEnums.StreamType.RTP_x002D_Unicast;
                                                                streamSetup.Transport=new OnvifTransport();
                                                                streamSetup.Transport.Protocol = com.welvimex.knx.gathome.model.cameras.onvif.media.OnvifEnums.TransportProtocol.RTSP;
                                                                OnvifMediaUri mediaUri = mediaBinding.GetStreamUri(streamSetup,profile.token,onvifDevice.getUsername(),onvifDevice.getPassword(),onvifDevice.getTimeOffset());
                                                                // A URI response with a null Uri counts as a failure
                                                                // for this stream, and no entry is stored.
                                                                if(mediaUri!=null&&mediaUri.Uri!=null){
                                                                    streamUrisForStreams.put(stream,mediaUri.Uri);
                                                                    control1.nextBlock(true,exception1);
                                                                }else{
                                                                    exception1 = new Error("Errore durante il recupero dello stream uri dal profilo");
                                                                    control1.nextBlock(false,exception1);
                                                                }
                                                            }catch(Exception e){
                                                                control1.nextBlock(false,new Error("Errore durante il recupero dello stream uri dal profilo"));
                                                            }
                                                        }else{
                                                            exception1 = new Error("Errore durante il recupero del profilo dallo stream");
                                                            control1.nextBlock(false,exception1);
                                                        }
                                                    }catch(Exception e){
                                                        control1.nextBlock(false,new Error("Errore durante il recupero del profilo dallo stream"));
                                                    }
                                                }else{
                                                    control1.nextBlock(true,exception1);
                                                }
                                            }, camera.getStream(), err -> {
                                                control.nextBlock(true, err);
                                            });
                                            return;
                                        }
                                        break;
                                    case IMAGING:
                                        if(camera.getStream()!=null){
                                            try {
                                                // One GetVideoSources call serves all streams. A
                                                // null or empty answer, or an exception, moves on to
                                                // the next service with no stream processed.
                                                OnvifGetVideoSourcesResponse onvifVideoSources = mediaBinding.GetVideoSources(onvifDevice.getUsername(),onvifDevice.getPassword(),onvifDevice.getTimeOffset());
                                                if(onvifVideoSources!=null&&onvifVideoSources.size()>0){
                                                    BlockSequencer.runForward((item1, index1, control1) -> {
                                                        KnxInstallation.Cameras.Camera.Stream stream = (KnxInstallation.Cameras.Camera.Stream) item1;
                                                        Error exception1 = null;

                                                        // Streams whose profile the MEDIA step did not store
                                                        // are skipped further down with no error.
                                                        OnvifProfile onvifProfile = profileForStream(stream);
                                                        if(onvifProfile!=null){
                                                            Log.d(TAG,"video source token for profile: "+onvifProfile.VideoSourceConfiguration.SourceToken);
                                                            OnvifImagingSettings imagingSettings = null;
                                                            for(OnvifVideoSource onvifVideoSource:onvifVideoSources){
                                                                Log.d(TAG,"videoSource.token: "+onvifVideoSource.token);
                                                                Log.d(TAG,"profile.VideoSourceConfiguration.SourceToken: "+onvifProfile.VideoSourceConfiguration.SourceToken);
                                                                // Tokens are compared ignoring case. When no source
                                                                // matches, no settings entry is stored, but the
                                                                // options request below still runs.
                                                                if(onvifVideoSource.token.equalsIgnoreCase(onvifProfile.VideoSourceConfiguration.SourceToken)){
                                                                    imagingSettings = onvifVideoSource.Imaging;
                                                                    break;
                                                                }
                                                            }

                                                            if(imagingSettings!=null){
                                                                imagingSettingsForStreams.put(stream,imagingSettings);
                                                            }

                                                            try{
                                                                // Options are requested per stream, even when
                                                                // several profiles share one video source, so each
                                                                // stream gets its own entry.
                                                                OnvifImagingOptions20 imagingOptions = imagingBinding.GetOptions(onvifProfile.VideoSourceConfiguration.SourceToken,onvifDevice.getUsername(),onvifDevice.getPassword(),onvifDevice.getTimeOffset());
                                                                if(imagingOptions!=null){
                                                                    Log.d(TAG,"imaging options recuperate con successo per il device: "+onvifDevice.getHost());
                                                                    imagingOptionsForStreams.put(stream,imagingOptions);
                                                                    control1.nextBlock(true,exception1);
                                                                    return;
                                                                }else{
                                                                    exception1 = new Error("Errore durante il recupero delle opzioni delle immagini");
                                                                    control1.nextBlock(false,exception1);
                                                                }
                                                            }catch (Exception e){
                                                                control1.nextBlock(false,new Error("Errore durante il recupero delle opzioni delle immagini"));
                                                            }
                                                        }else{
                                                            control1.nextBlock(true,exception1);
                                                        }
                                                    }, camera.getStream(), err -> {
                                                        control.nextBlock(true, err);
                                                    });
                                                    return;
                                                }else{
                                                    control.nextBlock(true,null);
                                                    return;
                                                }
                                            }catch (Exception e){
                                                control.nextBlock(true,new Error("Errore durante il recupero delle video sources"));
                                                return;
                                            }
                                        }
                                        break;
                                    case PTZ:
                                        if(camera.getStream()!=null){
                                            BlockSequencer.runForward((item1, index1, control1) -> {
                                                KnxInstallation.Cameras.Camera.Stream stream = (KnxInstallation.Cameras.Camera.Stream) item1;
                                                Error exception1 = null;

                                                OnvifProfile onvifProfile = profileForStream(stream);

                                                // Profiles without a PTZ configuration pass
                                                // silently. That stream gets no node and therefore
                                                // no PTZ control.
                                                if(onvifProfile!=null&&onvifProfile.PTZConfiguration!=null){
                                                    try{
                                                        OnvifPTZNode ptzNode = ptzBinding.GetNode(onvifProfile.PTZConfiguration.NodeToken,onvifDevice.getUsername(),onvifDevice.getPassword(),onvifDevice.getTimeOffset());
                                                        if(ptzNode!=null){
                                                            ptzNodesForStreams.put(stream,ptzNode);
                                                            control1.nextBlock(true,exception1);
                                                        }else{
                                                            exception1 = new Error("Errore durante il recupero del PTZ node");
                                                            control1.nextBlock(false,exception1);
                                                        }
                                                    }catch (Exception e){
                                                        Log.w(TAG,"Errore durante il recupero del PTZ node",e);

                                                        control1.nextBlock(false,new Error("Errore durante il recupero del PTZ node"));
                                                    }
                                                }else{
                                                    control1.nextBlock(true,exception1);
                                                }
                                            }, camera.getStream(), err -> {
                                                control.nextBlock(true, err);
                                            });
                                            return;
                                        }
                                        break;
                                    case RECORDING:
                                        // The recording binding is created only inside this case,
                                        // since no other service step uses it.
                                        final OnvifRecordingBindingExt recordingBinding = new OnvifRecordingBindingExt(new com.welvimex.knx.gathome.model.cameras.onvif.recording.OnvifIServiceEvents() {
                                            @Override
                                            public void Completed(com.welvimex.knx.gathome.model.cameras.onvif.recording.OnvifOperationResult result) {

                                            }

                                            @Override
                                            public void Starting() {

                                            }
                                        }, OnvifUtils.urlForOnvifDeviceAndService(onvifDevice, OnvifService.RECORDING),ONVIF_TIMEOUT);
                                        recordingBinding.enableLogging = RECORDING_CONTROL_DEBUG;
                                        OnvifGetRecordingJobsResponse jobsResponse = null;
                                        try {
                                            jobsResponse = recordingBinding.GetRecordingJobs(onvifDevice.getUsername(),onvifDevice.getPassword(),onvifDevice.getTimeOffset());
                                            // Looks for an existing job with a profile-type source
                                            // whose token matches the profile token of any stream.
                                            // For example, jobs J1 with source profile P9 and J2
                                            // with source profile P1, and a stream with profile
                                            // P1, give jobToken J2.
                                            if(jobsResponse!=null&&jobsResponse.size()>0){
                                                for(OnvifGetRecordingJobsResponseItem jobsResponseItem:jobsResponse){
                                                    if(jobsResponseItem.JobConfiguration!=null&&jobsResponseItem.JobConfiguration.Source!=null&&jobsResponseItem.JobConfiguration.Source.size()>0){
                                                        for(OnvifRecordingJobSource onvifRecordingJobSource:jobsResponseItem.JobConfiguration.Source){
                                                            // Only sources of the profile type are compared.
                                                            // Sources of other types never match a stream.
                                                            if(onvifRecordingJobSource.SourceToken!=null&&onvifRecordingJobSource.SourceToken.Type.equalsIgnoreCase(SOURCE_TYPE_PROFILE_RELATED)){
                                                                if(camera!=null&&camera.getStream()!=null){
                                                                    for(KnxInstallation.Cameras.Camera.Stream stream:camera.getStream()){
                                                                        if(profileForStream(stream)!=null){
                                                                            OnvifProfile profile = profileForStream(stream);
                                                                            if(profile!=null&&profile.token!=null){
                                                                                if(onvifRecordingJobSource.SourceToken.Token.equalsIgnoreCase(profile.token)){
                                                                                    jobToken = jobsResponseItem.JobToken;
                                                                                    // Leaves the stream loop. The check below then
                                                                                    // leaves the source loop, so the first matching
                                                                                    // source wins.
                                                                                    break;
                                                                                }
                                                                            }
                                                                        }
                                                                    }
                                                                    if(jobToken!=null){
                                                                        break;
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }

                                                    // Only the job that just matched reaches this test
                                                    // with an equal token, so its mode is read and the
                                                    // job loop ends.
                                                    if(jobToken!=null&&jobsResponseItem.JobToken.equalsIgnoreCase(jobToken)){
                                                        isRecordingActive = jobsResponseItem.JobConfiguration.Mode.equalsIgnoreCase("Active");
                                                        break;
                                                    }
                                                }
                                            }
                                        }catch (Exception e){
                                            // A failed job listing ends this step with no error
                                            // and no attempt to create a job, which leaves
                                            // recording unsupported for this run.
                                            control.nextBlock(true,null);
                                            return;
                                        }

                                        // No matching job was found: the first recording is taken,
                                        // and an Idle job is created whose source is the default
                                        // stream's profile.
                                        if(jobToken==null){
                                            OnvifGetRecordingsResponse recordingsResponse = null;
                                            try {
                                                recordingsResponse = recordingBinding.GetRecordings(onvifDevice.getUsername(),onvifDevice.getPassword(),onvifDevice.getTimeOffset());
                                                if(recordingsResponse!=null&&recordingsResponse.size()>0){
                                                    // Only the first recording in the response is used,
                                                    // both here and in the fallback.
                                                    final OnvifGetRecordingsResponseItem recordingsResponseItem = recordingsResponse.firstElement();
                                                    KnxInstallation.Cameras.Camera.Stream defaultStream = CameraUtils.getDefaultStreamForCamera(camera);
                                                    if(defaultStream!=null&&profileForStream(defaultStream)!=null&&profileForStream(defaultStream).token!=null){
                                                        OnvifProfile profile = profileForStream(defaultStream);
                                                        OnvifRecordingJobConfiguration configuration = new OnvifRecordingJobConfiguration();
                                                        // The new job starts Idle, so creating it does not
                                                        // start recording. startStopRecording switches the
                                                        // mode later.
                                                        configuration.Mode = "Idle";
                                                        configuration.RecordingToken = recordingsResponseItem.RecordingToken;
                                                        OnvifRecordingJobSource source = new OnvifRecordingJobSource();
                                                        // With AutoCreateReceiver false, the source is the
                                                        // profile token given here. The fallback job instead
                                                        // sets it to true and gives no token.
                                                        source.AutoCreateReceiver = false;
                                                        source.SourceToken = new OnvifSourceReference();
                                                        source.SourceToken.Type = SOURCE_TYPE_PROFILE_RELATED;
                                                        source.SourceToken.Token = profile.token;
                                                        configuration.Source = new ArrayList<>();
                                                        configuration.Source.add(source);

                                                        try{
                                                            OnvifCreateRecordingJobResponse createRecordingJobResponse = recordingBinding.CreateRecordingJob(configuration,onvifDevice.getUsername(),onvifDevice.getPassword(),onvifDevice.getTimeOffset());
                                                            if(createRecordingJobResponse!=null){
                                                                jobToken = createRecordingJobResponse.JobToken;
                                                                // The mode is read from the response, so a camera
                                                                // that reports the new job as Active sets the flag
                                                                // to true.
                                                                isRecordingActive = createRecordingJobResponse.JobConfiguration.Mode.equalsIgnoreCase("Active");
                                                                control.nextBlock(true,null);
                                                                return;
                                                            }else{
                                                                // A null creation response, a thrown error, or a
                                                                // default stream without a profile token each fall
                                                                // back to adopting the first existing job or
                                                                // creating one with no profile source.
                                                                getFirstRecordingJobOrCreateANewOneAutomatically(jobsResponse, recordingsResponseItem, err -> {
                                                                    control.nextBlock(true, err);
                                                                });
                                                                return;
                                                            }
                                                        }catch (Exception e){
                                                            getFirstRecordingJobOrCreateANewOneAutomatically(jobsResponse, recordingsResponseItem, err -> {
                                                                control.nextBlock(true, err);
                                                            });
                                                            return;
                                                        }
                                                    }else{
                                                        getFirstRecordingJobOrCreateANewOneAutomatically(jobsResponse, recordingsResponseItem, err -> {
                                                            control.nextBlock(true, err);
                                                        });
                                                        return;
                                                    }
                                                }else{
                                                    // No recordings exist, so no job can be created. The
                                                    // step ends with recording unsupported.
                                                    control.nextBlock(true,null);
                                                    return;
                                                }
                                            }catch(Exception e){
                                                control.nextBlock(true,null);
                                                return;
                                            }
                                        }else{
                                            control.nextBlock(true,null);
                                            return;
                                        }
                                }
                                // Reached only by cases with nothing asynchronous to do: MEDIA,
                                // IMAGING or PTZ with no configured streams, and any service the
                                // switch does not handle. RECORDING returns on every path.
                                control.nextBlock(true,null);
                            }, onvifServices, finished -> {
                                Log.d(TAG,"OPERATIONS COMPLETED for device: "+onvifDevice.getHost());
                                cameraSynchronizationStatus = CameraSynchronizationStatus.COMPLETED;
                                for(CameraSynchronizationStatusChangeObserver observer:observers){
                                    observer.cameraSynchronizationProcessCompleted();
                                }
                            });
                        }else{
                            // The device listed no services, so discovery ends right after
                            // capabilities, with empty maps and no job token.
                            cameraSynchronizationStatus = CameraSynchronizationStatus.COMPLETED;
                            for(CameraSynchronizationStatusChangeObserver observer:observers){
                                observer.cameraSynchronizationProcessCompleted();
                            }
                        }
                    }catch (Exception e){
                        // Capabilities or a binding failed. The camera did answer the clock
                        // request, so reachability stays REACHABLE.
                        cameraSynchronizationStatus = CameraSynchronizationStatus.COMPLETED;
                        for(CameraSynchronizationStatusChangeObserver observer:observers){
                            observer.cameraSynchronizationProcessCompleted();
                        }
                    }
                }catch(Exception e){
                    // The clock request failed, so the camera counts as unreachable and nothing
                    // else is tried.
                    cameraReachability = CameraReachability.UNREACHABLE;
                    cameraSynchronizationStatus = CameraSynchronizationStatus.COMPLETED;
                    for(CameraSynchronizationStatusChangeObserver observer:observers){
                        observer.cameraSynchronizationProcessCompleted();
                    }
                }
            }else{
                // A camera that is not ONVIF, or a missing camera, is marked REACHABLE and
                // COMPLETED without any request.
                cameraSynchronizationStatus = CameraSynchronizationStatus.COMPLETED;
                cameraReachability = CameraReachability.REACHABLE;
                for(CameraSynchronizationStatusChangeObserver observer:observers){
                    observer.cameraSynchronizationProcessCompleted();
                }
            }
        }).start();
    }

    /**
     * Starts a continuous move at full velocity on a new thread. It needs continuous pan-tilt and
     * zoom velocity spaces for the axes requested. Under ONVIF the move continues until
     * stopMovementOrZoomForStream sends a Stop. The listener gets null on success or a bare Error.
     */
    public void startMoveForStream(final KnxInstallation.Cameras.Camera.Stream stream, final CameraMovementDirection direction, final CameraZoomDirection zoomDirection, final BlockSequencer.CompletionListener completionListener){
        new Thread(() -> {
            Error exception = null;

            OnvifProfile onvifProfile = profileForStream(stream);
            OnvifPTZNode onvifPTZNode = ptzNodeForStream(stream);

            if(onvifProfile!=null&&onvifPTZNode!=null){
                // Unlike the stepped move, only continuous velocity spaces qualify here. A node
                // with just relative or absolute spaces fails without a request.
                if(onvifPTZNode.SupportedPTZSpaces!=null&&(direction!=null||zoomDirection!=null)&&(direction==null||(onvifPTZNode.SupportedPTZSpaces.ContinuousPanTiltVelocitySpace !=null&&onvifPTZNode.SupportedPTZSpaces.ContinuousPanTiltVelocitySpace.size()>0))&&(zoomDirection==null||(onvifPTZNode.SupportedPTZSpaces.ContinuousZoomVelocitySpace !=null&&onvifPTZNode.SupportedPTZSpaces.ContinuousZoomVelocitySpace.size()>0))){
                    OnvifPTZBindingExt ptzBinding = new OnvifPTZBindingExt(new com.welvimex.knx.gathome.model.cameras.onvif.ptz.OnvifIServiceEvents() {
                        @Override
                        public void Completed(com.welvimex.knx.gathome.model.cameras.onvif.ptz.OnvifOperationResult result) {
                            Log.d(TAG, "Onvif ptz request completed with result: " + result);
                        }

                        @Override
                        public void Starting() {
                            Log.d(TAG, "Starting onvif ptz request");
                        }
                    }, OnvifUtils.urlForOnvifDeviceAndService(onvifDevice, OnvifService.PTZ),ONVIF_TIMEOUT);
                    ptzBinding.enableLogging = PTZ_DEBUG;

                    // One speed object carries both axes, so a direction and a zoom direction
                    // given together start in a single request.
                    OnvifPTZSpeed ptzSpeed = new OnvifPTZSpeed();
                    if(direction!=null){
                        ptzSpeed.PanTilt = new OnvifVector2D();
                        ptzSpeed.PanTilt.space = onvifPTZNode.SupportedPTZSpaces.ContinuousPanTiltVelocitySpace.get(0).URI;
                        // Values start at the pan minimum and the tilt maximum of the first
                        // velocity space, and each direction overwrites what it needs. With ranges
                        // -1 to 1, UP gives (0, 1), DOWN (0, -1), RIGHT (1, 0) and LEFT (-1, 0).
                        double panValue = onvifPTZNode.SupportedPTZSpaces.ContinuousPanTiltVelocitySpace.get(0).XRange.Min;
                        double tiltValue = onvifPTZNode.SupportedPTZSpaces.ContinuousPanTiltVelocitySpace.get(0).YRange.Max;
                        double panMaxValue = onvifPTZNode.SupportedPTZSpaces.ContinuousPanTiltVelocitySpace.get(0).XRange.Max;
                        double tiltMinValue = onvifPTZNode.SupportedPTZSpaces.ContinuousPanTiltVelocitySpace.get(0).YRange.Min;
                        switch (direction){
                            case UP:
                                panValue = 0;
                                break;
                            case DOWN:
                                tiltValue = tiltMinValue;
                                panValue = 0;
                                break;
                            // RIGHT has no break, so after setting pan to the maximum it also runs
                            // the LEFT case, which sets tilt to 0.
                            case RIGHT:
                                panValue = panMaxValue;
                            case LEFT:
                                tiltValue = 0;
                                break;
                        }
                        ptzSpeed.PanTilt.x = (float) panValue;
                        ptzSpeed.PanTilt.y = (float) tiltValue;
                    }
                    if(zoomDirection!=null){
                        ptzSpeed.Zoom = new OnvifVector1D();
                        ptzSpeed.Zoom.space = onvifPTZNode.SupportedPTZSpaces.ContinuousZoomVelocitySpace.get(0).URI;
                        // Zoom starts at the range minimum, which MINUS keeps, while PLUS switches
                        // to the maximum. For example, a range of -1 to 1 gives -1 or 1.
                        double zoomValue = onvifPTZNode.SupportedPTZSpaces.ContinuousZoomVelocitySpace.get(0).XRange.Min;
                        double zoomMaxValue = onvifPTZNode.SupportedPTZSpaces.ContinuousZoomVelocitySpace.get(0).XRange.Max;
                        switch (zoomDirection){
                            case PLUS:
                                zoomValue = zoomMaxValue;
                                break;
                            case MINUS:
                                break;
                        }
                        ptzSpeed.Zoom.x = (float) zoomValue;
                    }

                    try {
                        // The third argument is passed as null. The move keeps running on the
                        // camera after this thread ends.
                        ptzBinding.ContinuousMove(onvifProfile.token,ptzSpeed,null,onvifDevice.getUsername(),onvifDevice.getPassword(),onvifDevice.getTimeOffset());
                    }catch (Exception e){
                        Log.w(TAG,"Errore durante la richiesta di continousMove",e);

                        exception = new Error();
                    }
                }else{
                    exception = new Error();

                    Log.w(TAG,"Nessuno spazio relativo al movimento continuo trovato nel ptz node");
                }
            }else{
                exception = new Error();

                Log.w(TAG,"Nessun profilo o nessun ptznode relativo allo stream passato");
            }

            if(completionListener!=null){
                completionListener.complete(exception);
            }
        }).start();
    }

    /**
     * Replaces any running poll with a Timer that calls checkRecordingState every 5 seconds, the
     * first time 5 seconds from now. The listener is called after each check, from a fresh thread
     * each time, so it can be called many times.
     */
    public void startRecordingStatePolling(final BlockSequencer.CompletionListener completionListener){
        // Stopping first leaves only one timer polling. Otherwise the old Timer would keep its own
        // thread and schedule running alongside the new one.
        stopRecordingStatePolling();
        recordingStateTimer=new Timer();
        recordingStateTimer.schedule(new TimerTask() {
            @Override
            public void run() {
                checkRecordingState(completionListener);
            }
        },RECORDING_STATE_POLLING_INTERVAL_IN_MILLIS,RECORDING_STATE_POLLING_INTERVAL_IN_MILLIS);
    }

    /**
     * Sets the job mode to "Active" to start recording or "Idle" to stop it, on a new thread.
     * Without a job token the listener gets a bare Error and nothing is sent. isRecordingActive is
     * not updated here; polling or discovery reads it back.
     */
    public void startStopRecording(final boolean startRecording, final BlockSequencer.CompletionListener completionListener){
        new Thread(() -> {
            Error exception = null;
            if(jobToken!=null){
                final OnvifRecordingBindingExt recordingBinding = new OnvifRecordingBindingExt(new com.welvimex.knx.gathome.model.cameras.onvif.recording.OnvifIServiceEvents() {
                    @Override
                    public void Completed(com.welvimex.knx.gathome.model.cameras.onvif.recording.OnvifOperationResult result) {
                        Log.d(TAG, "Onvif recording request completed with result: " + result);
                    }

                    @Override
                    public void Starting() {
                        Log.d(TAG, "Starting onvif recording request");
                    }
                }, OnvifUtils.urlForOnvifDeviceAndService(onvifDevice, OnvifService.RECORDING),ONVIF_TIMEOUT);
                recordingBinding.enableLogging = RECORDING_CONTROL_DEBUG;
                try {
                    // The mode strings are the same "Active" and "Idle" values that discovery and
                    // polling compare against, ignoring case.
                    recordingBinding.SetRecordingJobMode(jobToken,startRecording?"Active":"Idle",onvifDevice.getUsername(),onvifDevice.getPassword(),onvifDevice.getTimeOffset());
                }catch (Exception e){
                    exception = new Error();
                    Log.w(TAG,"Errore durante il set della modalità del recording job associato al job token",e);
                }
            }else{
                exception = new Error();
            }

            if(completionListener!=null){
                completionListener.complete(exception);
            }
        }).start();
    }

    /**
     * Stops either pan-tilt or zoom, never both. stopPanTilt true sends pan-tilt true and zoom
     * false, and false sends the opposite. When the stream has no profile, nothing is sent and the
     * listener still receives null.
     */
    public void stopMovementOrZoomForStream(final KnxInstallation.Cameras.Camera.Stream stream, final boolean stopPanTilt, final BlockSequencer.CompletionListener completionListener){
        new Thread(() -> {
            Error exception = null;

            OnvifProfile onvifProfile = profileForStream(stream);

            if(onvifProfile!=null){
                OnvifPTZBindingExt ptzBinding = new OnvifPTZBindingExt(new com.welvimex.knx.gathome.model.cameras.onvif.ptz.OnvifIServiceEvents() {
                    @Override
                    public void Completed(com.welvimex.knx.gathome.model.cameras.onvif.ptz.OnvifOperationResult result) {
                        Log.d(TAG, "Onvif ptz request completed with result: " + result);
                    }

                    @Override
                    public void Starting() {
                        Log.d(TAG, "Starting onvif ptz request");
                    }
                }, OnvifUtils.urlForOnvifDeviceAndService(onvifDevice, OnvifService.PTZ),ONVIF_TIMEOUT);
                ptzBinding.enableLogging = PTZ_DEBUG;

                try {
                    // The arguments are exact opposites, so stopping both axes takes two calls,
                    // one with each value.
                    ptzBinding.Stop(onvifProfile.token,stopPanTilt,!stopPanTilt,onvifDevice.getUsername(),onvifDevice.getPassword(),onvifDevice.getTimeOffset());
                }catch (Exception e){
                    Log.w(TAG,"Errore durante l'invio del comando di stop alla telecamera",e);

                    exception = new Error();
                }
            }

            if(completionListener!=null){
                completionListener.complete(exception);
            }
        }).start();
    }

    /**
     * Timer.cancel discards the scheduled checks. A check whose thread has already started still
     * finishes and calls its listener. When no poll is running this does nothing.
     */
    public void stopRecordingStatePolling(){
        if(recordingStateTimer!=null){
            recordingStateTimer.cancel();
            recordingStateTimer=null;
        }
    }

    /**
     * Null until discovery fetched a URI for the stream, or after resetStreamUriForStream removed
     * it.
     */
    public String streamUriForStream(KnxInstallation.Cameras.Camera.Stream stream){
        return streamUrisForStreams!=null?streamUrisForStreams.get(stream):null;
    }

    /**
     * Reads all recording jobs and refreshes isRecordingActive from the job whose token equals
     * jobToken, ignoring case. It reports an Error when there is no token, the request fails or
     * the job list is empty. A list without the job reports success and leaves the flag unchanged.
     */
    private void checkRecordingState(final BlockSequencer.CompletionListener completionListener){
        new Thread(()->{
            Error exception = null;
            if(jobToken!=null){
                final OnvifRecordingBindingExt recordingBinding = new OnvifRecordingBindingExt(new com.welvimex.knx.gathome.model.cameras.onvif.recording.OnvifIServiceEvents() {
                    @Override
                    public void Completed(com.welvimex.knx.gathome.model.cameras.onvif.recording.OnvifOperationResult result) {
                        Log.d(TAG, "Onvif recording request completed with result: " + result);
                    }

                    @Override
                    public void Starting() {
                        Log.d(TAG, "Starting onvif recording request");
                    }
                }, OnvifUtils.urlForOnvifDeviceAndService(onvifDevice, OnvifService.RECORDING),ONVIF_TIMEOUT);
                recordingBinding.enableLogging = RECORDING_CONTROL_DEBUG;
                try {
                    OnvifGetRecordingJobsResponse recordingJobsResponse = recordingBinding.GetRecordingJobs(onvifDevice.getUsername(),onvifDevice.getPassword(),onvifDevice.getTimeOffset());
                    if(recordingJobsResponse!=null&&recordingJobsResponse.size()>0){
                        Log.d(TAG,"recordings jobs exist!");
                        if(recordingJobsResponse!=null){
                            for(OnvifGetRecordingJobsResponseItem item:recordingJobsResponse){
                                // Only the job found during discovery is consulted. Other jobs on
                                // the camera never affect the flag.
                                if(item.JobToken.equalsIgnoreCase(jobToken)){
                                    isRecordingActive = item.JobConfiguration.Mode.equalsIgnoreCase("Active");
                                    break;
                                }
                            }
                        }
                    }else{
                        exception = new Error();
                    }
                }catch (Exception e){
                    Log.w(TAG,"Errore durante il recupero dei recordingsjob ",e);

                    exception = new Error();
                }
            }else{
                exception = new Error();
            }
            if(completionListener!=null){
                completionListener.complete(exception);
            }
        }).start();
    }

    /**
     * Fallback when no profile-bound job exists. If recordingJobsResponse holds any item, its first job is
     * adopted, whatever its source. Otherwise a new Idle job is created on the given recording.
     */
    private void getFirstRecordingJobOrCreateANewOneAutomatically(OnvifGetRecordingJobsResponse recordingJobsResponse,OnvifGetRecordingsResponseItem recordingsResponseItem,BlockSequencer.CompletionListener completionListener){
        // recordingJobsResponse may be null, because the first GetRecordingJobs call can return null; that
        // case goes to job creation.
        if(recordingJobsResponse!=null&&recordingJobsResponse.size()>0){
            OnvifGetRecordingJobsResponseItem jobsResponseItem = recordingJobsResponse.firstElement();
            // The adopted job's mode is read with the same case-insensitive "Active" test as a
            // matched job.
            jobToken = jobsResponseItem.JobToken;
            isRecordingActive = jobsResponseItem.JobConfiguration.Mode.equalsIgnoreCase("Active");
        }else{
            final OnvifRecordingBindingExt recordingBinding = new OnvifRecordingBindingExt(new com.welvimex.knx.gathome.model.cameras.onvif.recording.OnvifIServiceEvents() {
                @Override
                public void Completed(com.welvimex.knx.gathome.model.cameras.onvif.recording.OnvifOperationResult result) {
                    Log.d(TAG, "Onvif recording request completed with result: " + result);
                }

                @Override
                public void Starting() {
                    Log.d(TAG, "Starting onvif recording request");
                }
            }, OnvifUtils.urlForOnvifDeviceAndService(onvifDevice, OnvifService.RECORDING),ONVIF_TIMEOUT);
            recordingBinding.enableLogging = RECORDING_CONTROL_DEBUG;
            OnvifRecordingJobConfiguration configuration = new OnvifRecordingJobConfiguration();
            // Idle like the profile-bound job, so creating it never starts recording.
            configuration.Mode = "Idle";
            configuration.RecordingToken = recordingsResponseItem.RecordingToken;
            OnvifRecordingJobSource source = new OnvifRecordingJobSource();
            // Unlike the profile-bound job, this source has no SourceToken and sets
            // AutoCreateReceiver to true.
            source.AutoCreateReceiver = true;
            configuration.Source = new ArrayList<>();
            configuration.Source.add(source);
            try{
                OnvifCreateRecordingJobResponse createRecordingJobResponse = recordingBinding.CreateRecordingJob(configuration,onvifDevice.getUsername(),onvifDevice.getPassword(),onvifDevice.getTimeOffset());
                if(createRecordingJobResponse!=null){
                    jobToken = createRecordingJobResponse.JobToken;
                    isRecordingActive = createRecordingJobResponse.JobConfiguration.Mode.equalsIgnoreCase("Active");
                }
                // The listener always receives null here, so a failure never reaches discovery's
                // service sequence as an error. A null creation response leaves jobToken null and
                // recording unsupported.
                if(completionListener!=null){
                    completionListener.complete(null);
                }
                return;
            }catch (Exception e){
                Log.w(TAG,"Errore durante la creazione del recording job legato al profilo di default della telecamera",e);

                if(completionListener!=null){
                    completionListener.complete(null);
                }
                return;
            }
        }
        // Reached only after an existing job was adopted, and again with null.
        if(completionListener!=null){
            completionListener.complete(null);
        }
    }

    /**
     * REACHABLE is also reported for cameras that are not ONVIF, which are never contacted.
     */
    public enum CameraReachability {
        REACHABLE,
        UNREACHABLE
    }

    /**
     * Only ONVIF cameras pass through SYNCING. Every discovery run ends in COMPLETED, whether it
     * succeeded or not.
     */
    public enum CameraSynchronizationStatus {
        SYNCING,
        COMPLETED;
    }

    /**
     * UP and DOWN drive tilt, and RIGHT and LEFT drive pan, in both the stepped and the continuous
     * movement methods.
     */
    public enum CameraMovementDirection {
        UP,DOWN,RIGHT,LEFT
    }

    /**
     * PLUS raises zoom and MINUS lowers it, by one step in sendMovementToStream or at full
     * velocity in startMoveForStream.
     */
    public enum CameraZoomDirection {
        PLUS,MINUS
    }

    /**
     * Notified on the discovery worker thread once per run. Reading the operator's getters at that
     * point gives the results of that run.
     */
    public interface CameraSynchronizationStatusChangeObserver {

        void cameraSynchronizationProcessCompleted();
    }
}
