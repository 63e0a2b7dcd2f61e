CREATE TABLE log_email (
	id BIGINT AUTO_INCREMENT PRIMARY KEY,
	send_type INT,
	email VARCHAR(500),
	send_subject VARCHAR(500),
	send_time DATETIME,
	send_channel_id INT,
	send_site_id INT,
	send_status VARCHAR(500),
	callback_time DATETIME,
	callback_mtstat VARCHAR(500),
	send_content TEXT
) DEFAULT CHARSET=utf8mb4;
