/*
 * Holds an eposide number and a lastpausetime value stored as a long.
 */
package gmcc.g5.retrofit.entity.entity;

public class VideoPosEntity {

    public int eposide;
    public long lastpausetime;
}
