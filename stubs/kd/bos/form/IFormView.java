/*
 * Stand-in for the host platform's interface kd.bos.form.IFormView, a form on the user's screen.
 * Not the platform itself: the host implements it.
 */
package kd.bos.form;

public interface IFormView {

    void showMessage(String msg);

    void showForm(FormShowParameter parameter);

    void sendFormAction(IFormView view);
}
