// Stands in for HighLight (zhy.com.highlight.interfaces): the tap-on-the-mask callback.
package zhy.com.highlight.interfaces;

public interface HighLightInterface {
    interface OnClickCallback {
        void onClick();
    }
}
