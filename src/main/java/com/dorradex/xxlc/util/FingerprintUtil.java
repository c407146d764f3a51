/*
 * Runs fingerprint authentication through the support library's FingerprintManagerCompat, using
 * the application context held in XxlcApplication, and reports each outcome to one
 * OnCallBackListenr. authenticate first checks for hardware, then for enrolled fingerprints, and
 * starts a scan only when both exist. cancel stops the scan that authenticate started most
 * recently; the two methods share that scan through the static cancellationSignal. cancel has an
 * effect only after authenticate has reached the scan step.
 */
package com.dorradex.xxlc.util;

import android.app.KeyguardManager;
import android.content.Context;
import android.support.v4.hardware.fingerprint.FingerprintManagerCompat;
import android.support.v4.os.CancellationSignal;

import com.dorradex.xxlc.application.XxlcApplication;

public class FingerprintUtil {

    /**
     * Holds the signal of the latest scan. Each authenticate call that reaches the scan step
     * replaces it, so cancel reaches only the most recent scan.
     */
    public static CancellationSignal cancellationSignal;

    /**
     * A listener first gets exactly one pre-check outcome: no hardware, no enrolled fingerprint,
     * or started. Only after "started" can the scan callbacks follow, forwarded from
     * FingerprintManagerCompat.
     */
    public interface OnCallBackListenr {

        void onHardwareNotDetected();

        void onNoFingerprintEnrolled();

        void onAuthenticationStarted();

        void onAuthenticationError(int errMsgId, CharSequence errString);

        void onAuthenticationFailed();

        void onAuthenticationHelp(int helpMsgId, CharSequence helpString);

        void onAuthenticationSucceeded(FingerprintManagerCompat.AuthenticationResult result);

    }

    /**
     * listener may be null. Every callback is then skipped, but a scan still starts when the
     * hardware and an enrolled fingerprint are present.
     */
    public static void authenticate(final OnCallBackListenr listener) {
        FingerprintManagerCompat fingerprintManagerCompat = FingerprintManagerCompat.from(XxlcApplication.context);

        if (!fingerprintManagerCompat.isHardwareDetected()) {
            if (listener != null) {
                listener.onHardwareNotDetected();
            }
        } else {
            KeyguardManager keyguardManager = ((KeyguardManager) (XxlcApplication.context.getSystemService(Context.KEYGUARD_SERVICE)));
            if (!fingerprintManagerCompat.hasEnrolledFingerprints()) {
                if (listener != null) {
                    listener.onNoFingerprintEnrolled();
                }
            } else {
                // onAuthenticationStarted fires before the scan is requested, so a prompt can be
                // shown even if the scan then reports an error at once.
                if (listener != null) {
                    listener.onAuthenticationStarted();
                }
                cancellationSignal = new CancellationSignal();
                // A null crypto object means a result only confirms a match and unlocks no key.
                // Every framework callback is passed to listener unchanged.
                fingerprintManagerCompat.authenticate(null, 0, cancellationSignal, new FingerprintManagerCompat.AuthenticationCallback() {
                    @Override
                    public void onAuthenticationError(int errMsgId, CharSequence errString) {
                        if (listener != null) {
                            listener.onAuthenticationError(errMsgId, errString);
                        }
                    }

                    @Override
                    public void onAuthenticationFailed() {
                        if (listener != null) {
                            listener.onAuthenticationFailed();
                        }
                    }

                    @Override
                    public void onAuthenticationHelp(int helpMsgId, CharSequence helpString) {
                        if (listener != null) {
                            listener.onAuthenticationHelp(helpMsgId, helpString);
                        }
                    }

                    @Override
                    public void onAuthenticationSucceeded(FingerprintManagerCompat.AuthenticationResult result) {
                        if (listener != null) {
                            listener.onAuthenticationSucceeded(result);
                        }
                    }
                }, null);
            }
        }

    }

    //取消指纹识别
    public static void cancel() {
        // The signal is null until the first scan starts, so calling cancel earlier does nothing.
        if (cancellationSignal != null) {
            cancellationSignal.cancel();
        }
    }

}
