/*
 * Holds a parent class's saved state inside a view's saved state, with EMPTY_STATE as the marker
 * for no parent state. In memory the marker is stored as null, while reading from a Parcel maps
 * null back to the marker, so a state built from a parcel always has a non-null superState.
 */
package view.state;

import android.os.Parcel;
import android.os.Parcelable;

import j.SavedStateCreator;

/**
 * 基本状态保存。在自定义视图中保存和恢复状态，并处理父类状态。
 */
public abstract class BaseSavedState implements Parcelable {
    /**
     * 表示“没有父类状态”的空状态。
     */
    public static final BaseSavedState EMPTY_STATE = new BaseSavedState() {
    };
    public final Parcelable superState;

    /**
     * 构建空状态的构造函数。
     */
    public BaseSavedState() {
        superState = null;
    }

    /**
     * 使用父类状态构造。superState 为 null 时抛出异常；
     * 传入 {@link #EMPTY_STATE} 时保存为 null。
     */
    public BaseSavedState(Parcelable superState) {
        if (superState == null) {
            throw new IllegalArgumentException("superState must not be null");
        }
        // Passing EMPTY_STATE stores null, so writeToParcel writes a null parcelable, which the
        // Parcel constructor later maps back to EMPTY_STATE.
        this.superState = superState != EMPTY_STATE ? superState : null;
    }

    /**
     * 从 Parcel 读取父类状态；读到 null 时使用 {@link #EMPTY_STATE}。
     */
    public BaseSavedState(Parcel source, ClassLoader loader) {
        Parcelable superState = source.readParcelable(loader);
        this.superState = superState != null ? superState : EMPTY_STATE;
    }

    @Override
    public final int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The Parcel constructor reads the super state first, so an overriding subclass must call
        // this before writing its own fields to keep the read order matching.
        dest.writeParcelable(superState, flags);
    }

    /**
     * Parcelable 反序列化入口。
     */
    public static final Creator<BaseSavedState> CREATOR = new SavedStateCreator(3);

}
