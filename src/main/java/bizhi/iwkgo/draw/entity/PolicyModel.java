/*
 * Simpler policy response with public fields, whose nested Obj carries only the privacy text, plus
 * the status codes it may hold.
 */
package bizhi.iwkgo.draw.entity;

public class PolicyModel {
    public int code;
    public Obj obj;
    public String msg;

    public static class Obj {
        public String privContent;
    }

    public static final int SUCCESSCODE = 200;//操作成功
    public static final int USEREXISTCODE = 1;//用户您已存在
    public static final int ERRORCODE = 0;//系统异常

}
