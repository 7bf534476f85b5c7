// Stand-in for Play services' TaskCompletionSource: completes its task with a result or an error.
package tasks;

public class TaskCompletionSource {
    public final Task task = new Task();
    public Exception error;

    public void setResult(Object result) {
        task.setResult(result);
    }

    public void setException(Exception error) {
        // Only stores the error, so the task stays incomplete, unlike Play services.
        this.error = error;
    }
}
