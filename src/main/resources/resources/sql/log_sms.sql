CREATE TABLE log_sms (
	id BIGINT AUTO_INCREMENT PRIMARY KEY,
	mobile_number VARCHAR(500),
	send_content TEXT,
	mtmsgid VARCHAR(500),
	send_status INT,
	send_time DATETIME,
	callback_mtstat VARCHAR(500),
	callback_mterrcode VARCHAR(500),
	callback_time DATETIME
) DEFAULT CHARSET=utf8mb4;
