package com.tornebex.partyorganize.generated.callback;

/**
 * The click listener the binding Impls install on their clickable views. It remembers which view
 * (source id) it belongs to and hands every click to the binding, which routes it by that id to the
 * screen's handler.
 */
public final class OnClickListener implements android.view.View.OnClickListener {
    final Listener mListener;
    final int mSourceId;

    public OnClickListener(Listener listener, int sourceId) {
        mListener = listener;
        mSourceId = sourceId;
    }

    @Override
    public void onClick(android.view.View callbackArg_0) {
        mListener._internalCallbackOnClick(mSourceId, callbackArg_0);
    }

    /**
     * Implemented by a binding Impl: receives the source id given to the constructor and the
     * clicked view.
     */
    public interface Listener {
        void _internalCallbackOnClick(int sourceId, android.view.View callbackArg_0);
    }
}
