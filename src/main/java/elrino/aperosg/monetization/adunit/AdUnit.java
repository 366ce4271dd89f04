package elrino.aperosg.monetization.adunit;

import elrino.aperosg.monetization.enums.AdStatus;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlow;
import kotlinx.coroutines.flow.StateFlowKt;

/**
 * One ad id of a group: the ad it last loaded, when it loaded it, and its status. In Java, so that
 * callers may use both the property and the getter form (status and getStatus()).
 */
public abstract class AdUnit<T> {
    /** A loaded ad is kept for at most an hour; after that the unit loads again. */
    private static final long AD_EXPIRY_MILLIS = 60 * 60 * 1000L;

    private final String id;
    private final String name;
    private T ad;
    private long adLoadedTimestamp;
    private boolean enabled = true;
    protected final MutableStateFlow<AdStatus> _statusFlow = StateFlowKt.MutableStateFlow(AdStatus.None);

    protected AdUnit(String id, String name) {
        this.id = id;
        this.name = name;
    }

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public T getAd() {
        return ad;
    }

    public void setAd(T ad) {
        this.ad = ad;
    }

    public long getAdLoadedTimestamp() {
        return adLoadedTimestamp;
    }

    public void setAdLoadedTimestamp(long adLoadedTimestamp) {
        this.adLoadedTimestamp = adLoadedTimestamp;
    }

    public boolean getEnabled() {
        return enabled;
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    public StateFlow<AdStatus> getStatusFlow() {
        return _statusFlow;
    }

    public AdStatus getStatus() {
        return _statusFlow.getValue();
    }

    /** False while a request runs or while a fresh ad waits to be shown. */
    public boolean shouldLoadAd() {
        AdStatus status = getStatus();
        if (status == AdStatus.Loading) {
            return false;
        }
        return status != AdStatus.Ready || ad == null
                || System.currentTimeMillis() - adLoadedTimestamp > AD_EXPIRY_MILLIS;
    }

    /** Drops the ad, so that the next load starts afresh. */
    public void release() {
        ad = null;
        adLoadedTimestamp = 0L;
        _statusFlow.setValue(AdStatus.None);
    }
}
