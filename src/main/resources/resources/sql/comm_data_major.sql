CREATE TABLE comm_data_major (
	id BIGINT AUTO_INCREMENT PRIMARY KEY,
	major_name VARCHAR(255),
	is_valid INT DEFAULT 1,
	is_recommend INT DEFAULT 0
) DEFAULT CHARSET=utf8mb4;
