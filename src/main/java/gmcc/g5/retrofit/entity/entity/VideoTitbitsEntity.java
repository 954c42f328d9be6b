/*
 * Holds one titbitsName string with no behavior.
 */
package gmcc.g5.retrofit.entity.entity;

/**
 * 花絮实体类
 */
public class VideoTitbitsEntity {

  public String titbitsName;
}
