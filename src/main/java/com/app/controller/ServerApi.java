package com.app.controller;

import com.app.model.protocol.BaseProtocol;
import com.app.model.protocol.ClientThemesP;
import com.app.model.protocol.GeneralResultP;
import com.app.model.protocol.ProtocolUrlListP;
import com.app.model.protocol.ThemeConfig;
import com.app.model.protocol.UpdateP;
import com.app.model.protocol.UserP;
import com.app.model.protocol.bean.HasNew;
import com.app.model.protocol.bean.OpenAdverts;
import com.app.model.protocol.bean.ThirdLogin;
import com.app.model.protocol.bean.WXProvince;

/**
 * 网络请求返回数据接口
 */
public interface ServerApi {

	/**
	 * 保存登录用户信息
	 */
	public void saveCredentials(String masterSID, String masterId);

	/**
	 * 获取用户信息
	 */
	public void getUserInfo(final DataCallback<UserP> callback);

	/**
	 * 获取版本信息
	 */
	public void checkUpdate(final DataCallback<UpdateP> callback);

	/**
	 * 发送手机验证码
	 */
	public void sendVerifyCode(String mobile, DataCallback<GeneralResultP> callback);

	/**
	 * 绑定手机号码
	 *
	 * @param mobile
	 *            手机号
	 * @param code
	 *            验证码
	 * @param bindSid
	 *            sid
	 */
	public void bindAccount(String mobile, String code, String bindSid, DataCallback<GeneralResultP> callback);

	/**
	 * 第三方登陆
	 */
	public void thirdLogin(ThirdLogin thirdLogin,
			DataCallback<UserP> callback);

	/**
	 * 关闭程序
	 */
	public void logout(DataCallback<GeneralResultP> callback);

	/**
	 * 提交反馈
	 */
	void submitFeedback(String content, String contactway,
			DataCallback<GeneralResultP> callback);

	/**
	 * 获取协议Url列表
	 */
	void getProtocolUrls(DataCallback<ProtocolUrlListP> callback);

	/**
	 * 获取协议通过Url
	 */
	void getProtocolByUrl(String url, DataCallback<BaseProtocol> callback);

	/**
	 * 获取协议通过name
	 */
	void getProtocolByName(String name, DataCallback<BaseProtocol> callback);

	/**
	 * 获取客户端主题
	 */
	void getClientThemes(DataCallback<ClientThemesP> callback);

	/**
	 * 获取主题配置
	 */
	void getThemeConfig(String id, DataCallback<ThemeConfig> callback);

	/**
	 * 查询新消息
	 */
	void checkNewMessages(DataCallback<HasNew> callback);

	/**
	 * 获取微信省份
	 */
	void getWxProvinces(String id, int level, DataCallback<WXProvince> callback);

	/**
	 * 获取微信市级
	 */
	void getWxCities(String id, DataCallback<WXProvince> callback);

	/**
	 * 获取开屏广告
	 */
	void getOpenAdverts(DataCallback<OpenAdverts> callback);
}
