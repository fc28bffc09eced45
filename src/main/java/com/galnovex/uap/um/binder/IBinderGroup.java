package com.galnovex.uap.um.binder;

/**
 * What a window's builders receive as their binder group: the window's activity.
 */
public interface IBinderGroup {
}
