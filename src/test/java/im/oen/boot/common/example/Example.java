/*
 * Runnable demo that prints a User converted to JSON and XML and rebuilt from JSON, XML and bytes,
 * then schedules a task 500 ms ahead with DelayQueueExecutor and waits for it, and finally prints
 * the current time and weekday. The rebuilt objects print through toString, which matches toJson.
 */
package im.oen.boot.common.example;

import im.oen.boot.common.data.Base;
import im.oen.boot.common.queue.DelayQueueExecutor;
import im.oen.boot.common.utils.DateUtil;

import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

/**
 * 使用示例：数据类的 JSON、XML、字节转换，延迟任务和日期工具.
 */
public class Example {
    
    /** 示例数据类：继承 Base，提供无参构造、getter 和 setter。 */
    public static class User extends Base {
        private String name;
        private int age;
        
        public String getName() {
            return name;
        }
        
        public void setName(String name) {
            this.name = name;
        }
        
        public int getAge() {
            return age;
        }
        
        public void setAge(int age) {
            this.age = age;
        }
    }
    
    public static void main(String[] args) throws InterruptedException {
        User user = new User();
        user.setName("张三");
        user.setAge(30);
        System.out.println("JSON : " + user.toJson());
        System.out.println("XML  : " + user.toXml());
        System.out.println("from JSON  : " + Base.from(user.toJson(), User.class));
        System.out.println("from XML   : " + Base.from(User.class, user.toXml()));
        System.out.println("from bytes : " + Base.from(user.toBytes(), User.class));
        
        // The latch keeps main from moving on before the delayed task prints; await gives up after
        // 5 seconds, so a task that never runs does not hang the demo.
        CountDownLatch done = new CountDownLatch(1);
        // Taken just before scheduling so the printed gap is roughly the 500 ms delay plus
        // scheduling lag.
        long start = DateUtil.currentTimeMillis();
        DelayQueueExecutor.run("example", () -> {
            System.out.println("delayed task ran after about "
                    + (DateUtil.currentTimeMillis() - start) + " ms");
            done.countDown();
        }, 500);
        done.await(5, TimeUnit.SECONDS);
        
        System.out.println("now  : " + DateUtil.current() + " " + DateUtil.todayWeek());
    }
}
