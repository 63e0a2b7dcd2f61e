CREATE TABLE comm_data_wechat_token (
	id BIGINT AUTO_INCREMENT PRIMARY KEY,
	app_id VARCHAR(255),
	app_secret VARCHAR(255),
	token VARCHAR(600),
	update_time DATETIME
) DEFAULT CHARSET=utf8mb4;
