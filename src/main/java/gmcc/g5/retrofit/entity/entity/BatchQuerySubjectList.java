/*
 * Groups a result with a list of subjects, each paired with its VODs. SubjectVODLists can cross
 * Android Parcel boundaries; the outer holder cannot.
 */
package gmcc.g5.retrofit.entity.entity;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

/**
 * 栏目详情及其节目详情列表
 */

public class BatchQuerySubjectList{
    public VSCResult result;

    public List<SubjectVODLists> subjectVODLists;

    public static class SubjectVODLists implements Parcelable{
        public HomeVODListEntity.SubjectsBean subject;
        public List<FiveGFeaturesEntity.VODsBean> VODs;

        /**
         * Reads the subject first and then the typed VOD list, the same order writeToParcel writes
         * them. Any mismatch in order corrupts the read.
         */
        public SubjectVODLists(Parcel in) {
            subject = in.readParcelable(HomeVODListEntity.SubjectsBean.class.getClassLoader());
            VODs = in.createTypedArrayList(FiveGFeaturesEntity.VODsBean.CREATOR);
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeParcelable(subject, flags);
            // writeTypedList accepts a null list, and createTypedArrayList reads one back as null.
            dest.writeTypedList(VODs);
        }

        @Override
        public int describeContents() {
            return 0;
        }

        public static final Creator<SubjectVODLists> CREATOR = new Creator<SubjectVODLists>() {
            @Override
            public SubjectVODLists createFromParcel(Parcel in) {
                return new SubjectVODLists(in);
            }

            @Override
            public SubjectVODLists[] newArray(int size) {
                return new SubjectVODLists[size];
            }
        };
    }
}
