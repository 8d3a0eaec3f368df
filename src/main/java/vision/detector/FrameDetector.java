/*
 * Base for detectors that turn a vision Frame into a SparseArray of results and push them to one
 * registered Processor. processFrame copies the metadata, runs detect and isReady, wraps the
 * outcome and delivers it under processorLock. setProcessor must be called first, or processFrame
 * throws. Setting a new processor releases the old one, and release drops the current one, so the
 * detector cleans up whichever processor it holds.
 */
package vision.detector;

import android.util.SparseArray;

import androidx.annotation.RecentlyNonNull;

import javax.annotation.Nullable;
import javax.annotation.concurrent.GuardedBy;

import com.google.android.gms.vision.Frame;

public abstract class FrameDetector<T> {

    /**
     * Lock guarding access to the processor.
     */
    private final Object processorLock = new Object();
    /**
     * Read and written only while holding processorLock. It is null before setProcessor and after
     * release.
     */
    @GuardedBy("processorLock")
    @Nullable
    private Processor<T> processor;

    public static class DetectionResult<T> {
        private final SparseArray<T> detections;
        private final Frame.Metadata metadata;
        /**
         * Holds the value isReady returned right after detection.
         */
        private final boolean isComplete;

        public DetectionResult(@RecentlyNonNull SparseArray<T> detections, @RecentlyNonNull Frame.Metadata metadata, boolean isComplete) {
            this.detections = detections;
            this.metadata = metadata;
            this.isComplete = isComplete;
        }

        @RecentlyNonNull
        public SparseArray<T> getDetections() {
            return detections;
        }
    }

    public interface Processor<T> {
        /**
         * Clean up the processor
         */
        void release();

        /**
         * Receives detection results
         */
        void receive(@RecentlyNonNull DetectionResult<T> result);
    }

    /**
     * Sets the processor to receive detection results
     */
    public void setProcessor(@RecentlyNonNull Processor<T> processor) {
        synchronized (processorLock) {
            if (this.processor != null) {
                this.processor.release();
            }
            this.processor = processor;
        }
    }

    /**
     * Releases the processor
     */
    public void release() {
        synchronized (processorLock) {
            if (processor != null) {
                processor.release();
                processor = null;
            }
        }
    }

    /**
     * Allows checking whether the detector is operational
     */
    public abstract boolean isReady();

    @RecentlyNonNull
    public abstract SparseArray<T> detect(@RecentlyNonNull Frame frame);

    public void processFrame(@RecentlyNonNull Frame frame) {
        Frame.Metadata metadata = new Frame.Metadata(frame.getMetadata());
        metadata.zzd();
        // detect and isReady run outside the lock, so a slow detection does not block setProcessor
        // or release.
        SparseArray<T> detections = detect(frame);
        boolean ready = isReady();
        DetectionResult<T> result = new DetectionResult<>(detections, metadata, ready);

        // The lock stays held during receive, so the processor cannot be replaced or released
        // mid-delivery.
        synchronized (processorLock) {
            if (processor != null) {
                processor.receive(result);
            } else {
                // With no processor set, the detection already computed for this frame is
                // discarded and the call throws.
                throw new IllegalStateException("Detector processor must first be set with setProcessor in"
                        + " order to receive detection results.");
            }
        }
    }
}
