package app.core.base.event;

/**
 * 推送服务拿到设备 id 后发出，MainActivity 收到后上报设备信息
 */
public class PushRegisteredEvent {
}
