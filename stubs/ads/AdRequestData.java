package ads;

/**
 * Stand-in for the SCAR adapter's ad metadata ({@code ScarAdMetadata} in Unity's adapter): which
 * placement an ad is for, its Google ad unit and the ad string the bid returned.
 */
public class AdRequestData {
    private final String placementId;
    private final String adUnitId;
    private final String adString;

    public AdRequestData(String placementId, String adUnitId, String adString) {
        this.placementId = placementId;
        this.adUnitId = adUnitId;
        this.adString = adString;
    }

    public String getPlacementId() {
        return placementId;
    }

    public String getAdUnitId() {
        return adUnitId;
    }

    public String getAdString() {
        return adString;
    }
}
