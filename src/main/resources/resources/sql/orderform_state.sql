CREATE TABLE orderform_state (
	id BIGINT AUTO_INCREMENT PRIMARY KEY,
	order_id BIGINT,
	state INT,
	remark VARCHAR(500),
	create_time DATETIME,
	state_time DATETIME
) DEFAULT CHARSET=utf8mb4;
