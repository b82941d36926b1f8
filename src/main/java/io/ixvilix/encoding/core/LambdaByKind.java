/*
 * Implements several unrelated single-method interfaces in one class, with an int kind fixed at
 * construction choosing the behaviour. createExtractors, loadExtractorConstructor and both invoke
 * overloads switch on kind. The other overrides ignore kind and return constants or pass their
 * input through. A caller builds one instance per kind and hands it wherever one of these
 * interfaces is expected, so a kind matters only to the methods that check it.
 */
package io.ixvilix.encoding.core;

import io.ixvilix.kmp.tor.runtime.ActionJob;
import io.ixvilix.kmp.tor.runtime.ConfigCallback;
import io.ixvilix.kmp.tor.runtime.RuntimeEvent;
import io.ixvilix.kmp.tor.runtime.core.EnqueuedJob;
import io.ixvilix.kmp.tor.runtime.core.ThisBlock;
import io.ixvilix.kmp.tor.runtime.core.TorEvent;
import io.ixvilix.kmp.tor.runtime.core.config.TorOption;
import io.ixvilix.kmp.tor.runtime.core.config.builder.BuilderScopeHS;
import io.ixvilix.kmp.tor.runtime.core.config.builder.BuilderScopeHSPort;
import io.ixvilix.kmp.tor.runtime.core.config.builder.BuilderScopeOwningCtrlProcess;
import io.ixvilix.kmp.tor.runtime.core.config.builder.BuilderScopePort;

import java.lang.reflect.Constructor;
import java.lang.reflect.InvocationTargetException;
import java.util.LinkedHashSet;

import androidx.compose.animation.core.Easing;
import androidx.compose.ui.graphics.colorspace.DoubleFunction;
import androidx.media3.extractor.Extractor;
import androidx.media3.extractor.ExtractorsFactory;
import androidx.media3.extractor.flac.FlacExtractor;
import androidx.media3.extractor.flv.FlvExtractor;

import livekit.org.webrtc.EglThread;

import androidx.media3.extractor.metadata.id3.Id3Decoder;

public final class LambdaByKind  implements Decoder.OutFeed, ThisBlock, EglThread.ReleaseMonitor, DoubleFunction,
        ExtractorsFactory, Easing, Id3Decoder.FramePredicate {

    /**
     * Any value not matched by a case falls to that method's default branch.
     */
    public final int kind;

    public LambdaByKind(int type) {
        this.kind = type;
    }

    @Override
    public boolean onRelease(EglThread caller) {
        return true;
    }

    @Override
    public void output(byte output) {
        Decoder.OutFeed.DefaultImpls.NoOp$lambda$0(output);
    }

    @Override
    public boolean evaluate(int majorVersion, int id0, int id1, int id2, int id3) {
        return false;
    }

    @Override
    public Extractor[] createExtractors() {
        // Kind 15 yields a FlacExtractor; any other kind an FlvExtractor, in a new array per call.
        switch (this.kind) {
            case 15:
                return new Extractor[]{new FlacExtractor()};
            default:
        return new Extractor[]{new FlvExtractor()};
    }
    }

    @Override
    public float transform(float value) {
        return value;
    }

    /**
     * For kind 9 it calls the static isAvailable method by reflection. Only when that returns
     * Boolean.TRUE does it return the FlacExtractor constructor taking an int; otherwise the
     * result stays null. Every other kind returns the no-argument MidiExtractor constructor. A
     * missing class or method surfaces as one of the declared exceptions, not as null.
     */
    public Constructor loadExtractorConstructor() throws ClassNotFoundException, IllegalAccessException, NoSuchMethodException, InvocationTargetException {
        Constructor result = null;
        switch (this.kind) {
            case 9:
        if (Boolean.TRUE.equals(Class.forName("androidx.media3.decoder.flac.FlacLibrary").getMethod("isAvailable").invoke(null))) {
            result = Class.forName("androidx.media3.decoder.flac.FlacExtractor")
                    .asSubclass(Extractor.class)
                    .getConstructor(Integer.TYPE);
        }
                break;
            default:
        result = Class.forName("androidx.media3.decoder.midi.MidiExtractor")
                .asSubclass(Extractor.class)
                .getConstructor();
    }
        return result;
    }

    @Override
    public double invoke(double x) {
        double result;
        // Kinds 12 and 13 compute on the absolute value and restore the input's sign with
        // copySign, so negative inputs mirror positive ones.
        switch (this.kind) {
            case 12:
                // sRGB transfer function: linear to encoded
                double abs = x < 0.0d ? -x : x;
                double divisor;

                // Below the threshold the curve is linear with no pow call: x = 0.001 gives 0.001
                // / 0.0774 ≈ 0.0129.
                if (abs >= 0.0031308049535603718d) {
                    abs = Math.pow(abs, 0.4166666666666667d) - 0.05213270142180095d;
                    divisor = 0.9478672985781991d;
                } else {
                    divisor = 0.07739938080495357d;
                }

                result = Math.copySign(abs / divisor, x);
                break;
            case 13:
                // sRGB transfer function: encoded to linear
                double abs2 = x < 0.0d ? -x : x;
                double result2;

                // Example: x = 0.01 is under 0.04045, so the result is 0.01 × 0.0774 ≈ 0.000774.
                if (abs2 >= 0.04045d) {
                    result2 = Math.pow(0.9478672985781991d * abs2 + 0.05213270142180095d, 2.4d);
                } else {
                    result2 = abs2 * 0.07739938080495357d;
                }

                result = Math.copySign(result2, x);
                break;
            default:
                result = x;
        }
        return result;
    }

    /**
     * Casts receiver to the parameter type of the static helper chosen by kind, so a receiver of
     * another type throws ClassCastException. Kinds 1 to 7 each have their own helper, and every
     * other kind goes to BuilderScopeHS.a.
     */
    @Override
    public void invoke(Object receiver) {
        switch (this.kind) {
            case 1:
                ActionJob.Started.d((EnqueuedJob.ExecutionPolicy.BuilderScope) receiver);
                break;
            case 2:
                ActionJob.Started.e((EnqueuedJob.ExecutionPolicy.Cancellation.BuilderScope) receiver);
                break;
            case 3:
                ConfigCallback.Defaults.b((BuilderScopePort.Socks) receiver);
                break;
            case 4:
                ConfigCallback.Defaults.c((BuilderScopeOwningCtrlProcess) receiver);
                break;
            case 5:
                RuntimeEvent.a((LinkedHashSet) receiver);
                break;
            case 6:
                TorEvent.a((LinkedHashSet) receiver);
                break;
            case 7:
                TorOption.__OwningControllerProcess.a((BuilderScopeOwningCtrlProcess) receiver);
                break;
            default:
                BuilderScopeHS.a((BuilderScopeHSPort) receiver);
        }
    }
}
