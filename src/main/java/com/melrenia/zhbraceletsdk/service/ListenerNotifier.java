/*
 * Delivers one device response to every SimplePerformerListener in a caller-supplied list, with
 * one static method per callback kind and no state of its own. Each method walks the list by index
 * from first to last and hands every listener the same argument reference, so a listener that
 * changes a shared object or list also changes what later listeners see. An empty list makes no
 * calls. A listener that throws stops delivery to the listeners after it, and the exception
 * reaches the caller.
 */
package com.melrenia.zhbraceletsdk.service;

import com.melrenia.zhbraceletsdk.bean.DeviceInfo;
import com.melrenia.zhbraceletsdk.bean.HeartInfo;
import com.melrenia.zhbraceletsdk.bean.MotionInfo;
import com.melrenia.zhbraceletsdk.bean.OffBpInfo;
import com.melrenia.zhbraceletsdk.bean.OffMotionModleInfo;
import com.melrenia.zhbraceletsdk.bean.ScreensaverInfo;
import com.melrenia.zhbraceletsdk.bean.SleepInfo;
import com.melrenia.zhbraceletsdk.bean.WoHeartInfo;
import com.melrenia.zhbraceletsdk.linstener.SimplePerformerListener;

import java.util.ArrayList;
import java.util.List;

class ListenerNotifier {
    /**
     * The loop re-reads size() on every pass, so a listener appended during a callback is also
     * called in the same pass. A null list throws NullPointerException before any listener runs.
     */
    public static void notifyCloseCall(ArrayList<SimplePerformerListener> listeners) {
        for(int i = 0; i < listeners.size(); ++i) {
            listeners.get(i).onResponseCloseCall();
        }
    }

    /**
     * The progress value is forwarded as given; nothing here checks or clamps its range.
     */
    public static void notifyScreensaverProgress(ArrayList<SimplePerformerListener> listeners, float progress) {
        for(int i = 0; i < listeners.size(); ++i) {
            listeners.get(i).onResponseScreensaverProgress(progress);
        }
    }

    public static void notifyDeviceInfo(ArrayList<SimplePerformerListener> listeners, DeviceInfo info) {
        for(int i = 0; i < listeners.size(); ++i) {
            listeners.get(i).onResponseDeviceInfo(info);
        }
    }

    public static void notifyHeartInfo(ArrayList<SimplePerformerListener> listeners, HeartInfo info) {
        for(int i = 0; i < listeners.size(); ++i) {
            listeners.get(i).onResponseHeartInfo(info);
        }
    }

    public static void notifyMotionInfo(ArrayList<SimplePerformerListener> listeners, MotionInfo info) {
        for(int i = 0; i < listeners.size(); ++i) {
            listeners.get(i).onResponseMotionInfo(info);
        }
    }

    public static void notifyScreensaverInfo(ArrayList<SimplePerformerListener> listeners, ScreensaverInfo info) {
        for(int i = 0; i < listeners.size(); ++i) {
            listeners.get(i).onResponseScreensaverInfo(info);
        }
    }

    public static void notifySleepInfo(ArrayList<SimplePerformerListener> listeners, SleepInfo info) {
        for(int i = 0; i < listeners.size(); ++i) {
            listeners.get(i).onResponseSleepInfo(info);
        }
    }

    public static void notifyWoHeartInfo(ArrayList<SimplePerformerListener> listeners, WoHeartInfo info) {
        for(int i = 0; i < listeners.size(); ++i) {
            listeners.get(i).onResponseWoHeartInfo(info);
        }
    }

    /**
     * The same List object goes to each listener, and it is passed on even when empty or null,
     * since nothing here inspects it.
     */
    public static void notifyOffBpList(ArrayList<SimplePerformerListener> listeners, List<OffBpInfo> bpList) {
        for(int i = 0; i < listeners.size(); ++i) {
            listeners.get(i).onResponseOffBpList(bpList);
        }
    }

    /**
     * The bound flag is forwarded unchanged, so false reaches listeners as a normal call rather
     * than as an exception.
     */
    public static void notifyDeviceBindResult(ArrayList<SimplePerformerListener> listeners, boolean bound) {
        for(int i = 0; i < listeners.size(); ++i) {
            listeners.get(i).onDeviceBindResult(bound);
        }
    }

    /**
     * Carries no payload, so listeners get no data with this signal.
     */
    public static void notifyComplete(ArrayList<SimplePerformerListener> listeners) {
        for(int i = 0; i < listeners.size(); ++i) {
            listeners.get(i).onResponseComplete();
        }
    }

    public static void notifyOffMotionModleInfo(ArrayList<SimplePerformerListener> listeners, List<OffMotionModleInfo> motionList) {
        for(int i = 0; i < listeners.size(); ++i) {
            listeners.get(i).onResponseOffMotionModleInfo(motionList);
        }
    }

    public static void notifyCheckDevice(ArrayList<SimplePerformerListener> listeners, boolean result) {
        for(int i = 0; i < listeners.size(); ++i) {
            listeners.get(i).onResponseCheckDevice(result);
        }
    }

    public static void notifyFindPhone(ArrayList<SimplePerformerListener> listeners) {
        for(int i = 0; i < listeners.size(); ++i) {
            listeners.get(i).onResponseFindPhone();
        }
    }

    public static void notifyScreensaverState(ArrayList<SimplePerformerListener> listeners, boolean state) {
        for(int i = 0; i < listeners.size(); ++i) {
            listeners.get(i).onResponseScreensaverState(state);
        }
    }

    /**
     * As with the other notifiers, callbacks run one after another on the caller's thread.
     */
    public static void notifyPhoto(ArrayList<SimplePerformerListener> listeners) {
        for(int i = 0; i < listeners.size(); ++i) {
            listeners.get(i).onResponsePhoto();
        }
    }
}
