/*
 * Plain holder for the name of one video titbit.
 */
package gmcc.g5.retrofit.entity;

public class VideoTitbitsEntity {

    public String titbitsName;
}
