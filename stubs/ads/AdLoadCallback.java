package ads;

/**
 * Stand-in for the SCAR adapter's load listener ({@code IScarLoadListener} in Unity's adapter): the
 * caller's handle on one load; the loaders only hold it.
 */
public interface AdLoadCallback {
}
