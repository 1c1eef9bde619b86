// Stand-in for RxErrorHandler (me.jessyan.rxerrorhandler): the shared error handler handed to
// presenters. The code only passes it around; none of its handling is called.
package me.jessyan.rxerrorhandler.core;

public class RxErrorHandler {
}
