package fly.fish.othersdk;

// 9158 注册回调：新注册的用户按已登录上报
public class RegisterIDispatcherCallback extends LoginIDispatcherCallback {
}
