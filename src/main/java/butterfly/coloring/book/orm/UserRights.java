package butterfly.coloring.book.orm;

/** An item the user has unlocked. */
public class UserRights {
    private long id;
    private String unLockId;

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }
}
