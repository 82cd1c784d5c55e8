package cn.cybevel.doctor.Utils;

import java.sql.Timestamp;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

public class GetTimeUtil {

    /**
     * time is in Unix seconds. The result is a day label followed by HH:mm, for example "昨天14:05".
     * It is null if formatting fails. c and aa are only printed.
     */
    public static String getTime(int time){
        String ss = null;
        // 这里也可以不指定时间格式，即yyyy-MM-dd HH:mm:ss，
        // 例如：yyyy/MM/dd HH:mm:ss 、yyyy.MM.dd HH:mm:ss
        SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        try {
            Date date = new Date();
            long c = date.getTime()/1000;//现在的
            long aa = (c-time)/60;//时间差
            System.out.println(date.getTime());
            System.out.println(aa);
            //获取当前时间
            Timestamp times = new Timestamp(System.currentTimeMillis());
            System.out.println("now-->" + times);

            //将传入的秒数转换成日期
            Timestamp now = new Timestamp(IntToLong(time));

            String dateStr = dateFormat.format(now);
            // Indices follow "yyyy-MM-dd HH:mm:ss": 11–16 is HH:mm, 5–7 the month and 8–10 the
            // day.
            ss = dateStr.substring(11, 16);
            String mm = dateStr.substring(5, 7);
            String dd = dateStr.substring(8, 10);
            System.out.println(dateStr);
            System.out.println(ss);
            System.out.println(getDate(dateStr.substring(0, 4),mm,dd));
            ss = getDate(dateStr.substring(0, 4),mm,dd)+ss;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return ss;
    }
    /**
     * Calendar days from the given date to today are counted. 0, 1 or 2 gives 今天, 昨天 or 前天.
     * Anything else gives month and day without leading zeros, so "03","07" becomes "3月7日".
     */
    public static String getDate(String yyyy,String mm,String dd) throws ParseException {
        String date = "今天";
        SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");//设置日期格式"yyyy-MM-dd HH:mm:ss"
        String enddate = (df.format(new Date()));
        SimpleDateFormat day = new SimpleDateFormat("yyyy-MM-dd");
        // Rounded, so a day made 23 or 25 hours long by a clock change still counts as one.
        long month = Math.round((day.parse(enddate.substring(0, 10)).getTime() - day.parse(yyyy + "-" + mm + "-" + dd).getTime()) / 86400000.0);
        if(month==0){
            date = "今天";
        }else if(month==1){
            date = "昨天";
        }else if(month==2){
            date = "前天";
        }else{
            String m = Integer.parseInt(mm)+"月";
            String d = Integer.parseInt(dd)+"日";
            date = m+""+d+"";
        }
        return date;
    }
    /**
     *
     * @param m 开始时间
     * @param y 结束时间
     * @return
     */
    public static String getDiff(long m,long y){

        long diff =y-m ;//这样得到的差值是毫秒级别
        long days = diff / (1000 * 60 * 60 * 24);

        long hours = (diff-days*(1000 * 60 * 60 * 24))/(1000* 60 * 60);
        long minutes = (diff-days*(1000 * 60 * 60 * 24)-hours*(1000* 60 * 60))/(1000* 60);
        long s = (diff/1000-days*24*60*60-hours*60*60-minutes*60);
        long ms = diff-days*24*60*60*1000-hours*60*60*1000-minutes*60*1000-s*1000;
        String o = "0";
        if(minutes <=5){
            if(hours >0){
                o = "1";
            }else{
                if(days >0){
                    o = "1";
                }
            }
        }else{
            o = "1";
        }
        return o;
    }
    public static long IntToLong(int aa){
        // The 1000L forces long arithmetic. Current timestamps times 1000 overflow int.
        return aa*1000L;
    }
}
