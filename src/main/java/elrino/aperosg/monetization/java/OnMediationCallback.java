package elrino.aperosg.monetization.java;

/** Told the mediation adapter class name of the native ad that is shown. */
public interface OnMediationCallback {
    void onMediationCallback(String mediationAdapterClassName);
}
