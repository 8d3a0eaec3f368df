/*
 * Names four ML Kit feature kinds as plain constants with no attached data.
 */
package mlkit.models;

import androidx.annotation.RecentlyNonNull;

public enum MlKitFeature {

    @RecentlyNonNull FACE_DETECTION,
    @RecentlyNonNull SMART_REPLY,
    @RecentlyNonNull TRANSLATE,
    @RecentlyNonNull ENTITY_EXTRACTION
}
