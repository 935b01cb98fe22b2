/*
 * Stand-in for the host platform's interface kd.bos.dataentity.entity.ILocaleString, a text in
 * the current language. Not the platform itself.
 */
package kd.bos.dataentity.entity;

public interface ILocaleString {

    String getLocaleValue();
}
