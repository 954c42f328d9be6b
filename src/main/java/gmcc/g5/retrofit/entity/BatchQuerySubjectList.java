/*
 * Holds a batch subject query result: a result object and a list of entries, each pairing one
 * subject with its VOD list. Each entry can be written to and rebuilt from an Android Parcel.
 */
package gmcc.g5.retrofit.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.util.List;

public class BatchQuerySubjectList {
    public VSCResult result;
    public List<SubjectVODLists> subjectVODLists;

    public static class SubjectVODLists implements Parcelable {
        public static ChangeQuickRedirect changeQuickRedirect;
        public HomeVODListEntity.SubjectsBean subject;
        public List<FiveGFeaturesEntity.VODsBean> VODs;

        /**
         * Reads in the same order that writeToParcel writes, subject first and then the typed VOD
         * list. Changing either order alone would corrupt unparceling.
         */
        public SubjectVODLists(Parcel in) {
            subject = in.readParcelable(HomeVODListEntity.SubjectsBean.class.getClassLoader());
            VODs = in.createTypedArrayList(FiveGFeaturesEntity.VODsBean.CREATOR);
        }

        public static final Creator<SubjectVODLists> CREATOR = new Creator<SubjectVODLists>() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public SubjectVODLists createFromParcel(Parcel in) {
                // Robust hot-patch hook: when a patch claims this method, isSupported is true and
                // the patch's result replaces normal construction.
                PatchProxyResult result = PatchProxy.proxy(new Object[]{in}, this, changeQuickRedirect, false, 3103,
                        new Class[]{Parcel.class}, SubjectVODLists.class);
                if (result.isSupported) {
                    return (SubjectVODLists) result.result;
                }
                return new SubjectVODLists(in);
            }

            @Override
            public SubjectVODLists[] newArray(int size) {
                return new SubjectVODLists[size];
            }
        };

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // When a patch handles this call, it returns here and nothing is written to dest.
            if (PatchProxy.proxy(new Object[]{dest, new Integer(flags)}, this, changeQuickRedirect, false, 3102,
                    new Class[]{Parcel.class, int.class}, void.class).isSupported) {
                return;
            }
            dest.writeParcelable(subject, flags);
            dest.writeTypedList(VODs);
        }
    }
}
